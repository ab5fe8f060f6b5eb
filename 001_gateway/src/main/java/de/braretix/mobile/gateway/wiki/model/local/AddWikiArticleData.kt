/*
 * Local input for a new article, mapped to CreateArticleDto for the request.
 */
package de.braretix.mobile.gateway.wiki.model.local

data class AddWikiArticleData(
    val content: String,
    val draft: Boolean,
    val parentId: String,
    val title: String
)
