/*
 * Holds two role flags; the mapping tests expect either one, together with the edit flag, to make
 * an article editable.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleUserInfoDto(
    @param:JsonProperty("isManager") @get:JsonProperty("isManager") val isManager: kotlin.Boolean,
    @param:JsonProperty("isWriter") @get:JsonProperty("isWriter") val isWriter: kotlin.Boolean
)
