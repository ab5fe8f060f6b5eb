/*
 * The app's model of an article, built from ArticleDto. updatedAt becomes a Date, users become
 * Profiles, and translationData nests the untranslated source as another WikiArticle, which the
 * tests map with the same arguments as the translation.
 */
package de.braretix.mobile.gateway.wiki.model.local

import de.braretix.mobile.gateway.toro.model.local.TranslationData
import java.util.Date

data class WikiArticle(
    val id: String,
    val title: String,
    val parentPageId: String,
    val wikiId: String,
    val parentTitle: String,
    val content: String,
    val updatedAt: Date,
    val updatedBy: Profile,
    val isSubscribed: Boolean,
    val enableNotifications: Boolean,
    val hasDraftVersion: Boolean,
    val url: String,
    val translationData: TranslationData<WikiArticle>?,
    val isEditable: Boolean,
    val editingStartedBy: Profile?
)
