/*
 * Request body for creating an article. The mapping test expects draft to become isDraft and
 * tempId to be an empty string, because the local data has no such field.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateArticleDto(
    @param:JsonProperty("content") @get:JsonProperty("content") val content: kotlin.String,
    @param:JsonProperty("isDraft") @get:JsonProperty("isDraft") val isDraft: kotlin.Boolean,
    @param:JsonProperty("parentId") @get:JsonProperty("parentId") val parentId: kotlin.String,
    @param:JsonProperty("tempId") @get:JsonProperty("tempId") val tempId: kotlin.String,
    @param:JsonProperty("title") @get:JsonProperty("title") val title: kotlin.String
)
