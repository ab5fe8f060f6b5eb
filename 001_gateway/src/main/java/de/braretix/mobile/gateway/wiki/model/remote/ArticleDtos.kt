/*
 * Maps wiki API article DTOs to the local WikiArticle model, and local create data to a
 * CreateArticleDto. toWikiArticle passes translation metadata to toTranslationData, which converts
 * the source-language data with the same parent title, URL builder and edit flag.
 */
package de.braretix.mobile.gateway.wiki.model.remote

import de.braretix.mobile.gateway.toro.model.local.TranslationData
import de.braretix.mobile.gateway.util.toDate
import de.braretix.mobile.gateway.wiki.generated.models.ArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.CreateArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.TranslationMetaDataArticleDto
import de.braretix.mobile.gateway.wiki.model.local.AddWikiArticleData
import de.braretix.mobile.gateway.wiki.model.local.ParentTitle
import de.braretix.mobile.gateway.wiki.model.local.WikiArticle

/**
 * The article is editable only when the edit flag is on and the user is a manager or writer.
 */
internal fun ArticleDto.toWikiArticle(
    parentTitle: ParentTitle,
    getUrl: (String) -> String,
    editWikiArticleEnabled: Boolean
): WikiArticle = WikiArticle(
    id = id,
    title = title,
    parentPageId = parentId,
    wikiId = wikiId,
    parentTitle = when (translationMetaData) {
        // For an untranslated article, sourceTitle wins if present, e.g. sourceTitle null and
        // title "Docs" gives "Docs"; a translated article always uses title.
        null -> parentTitle.sourceTitle ?: parentTitle.title
        else -> parentTitle.title
    },
    content = content,
    updatedAt = updatedAt.toDate(),
    updatedBy = updatedBy.toProfile(),
    isSubscribed = subscriptionState.isSubscribed,
    enableNotifications = subscriptionState.notificationsEnabled,
    hasDraftVersion = draftVersionId != null,
    url = getUrl(id),
    translationData = translationMetaData?.toTranslationData(parentTitle, getUrl, editWikiArticleEnabled),
    isEditable = editWikiArticleEnabled && (userInfo.isManager || userInfo.isWriter),
    editingStartedBy = editingStartedBy?.toProfile()
)

/**
 * errorCode is reduced to its value, and a missing sourceData yields a null object_.
 */
private fun TranslationMetaDataArticleDto.toTranslationData(
    parentTitle: ParentTitle,
    getUrl: (String) -> String,
    editWikiArticleEnabled: Boolean
) =
    TranslationData(
        object_ = sourceData?.toWikiArticle(parentTitle, getUrl, editWikiArticleEnabled),
        defaultLanguage = sourceLanguage,
        errorCode = errorCode?.value
    )

internal fun AddWikiArticleData.toCreateArticleDto() = CreateArticleDto(
    content = content,
    isDraft = draft,
    parentId = parentId,
    tempId = "",
    title = title
)
