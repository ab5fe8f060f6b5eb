/*
 * Holds an ancestor's id and title, bound by Jackson through the annotated constructor.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class AncestorDto(
    @param:JsonProperty("id") @get:JsonProperty("id") val id: kotlin.String,
    @param:JsonProperty("title") @get:JsonProperty("title") val title: kotlin.String
)
