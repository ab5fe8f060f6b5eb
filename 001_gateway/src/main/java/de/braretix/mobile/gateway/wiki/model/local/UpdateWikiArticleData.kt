/*
 * Local input for editing an article, mapped to UpdateArticleDto.
 */
package de.braretix.mobile.gateway.wiki.model.local

data class UpdateWikiArticleData(
    val content: String,
    val draft: Boolean,
    val title: String
)
