/*
 * Holds a user's id and name; toProfile copies both into the local Profile.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class UserDto(
    @param:JsonProperty("id") @get:JsonProperty("id") val id: kotlin.String,
    @param:JsonProperty("name") @get:JsonProperty("name") val name: kotlin.String
)
