/*
 * Binds an article from the wiki API through Jackson's annotated constructor. The first nine
 * properties are non-null objects, so a missing one reaches the constructor as null and fails
 * there; the last three default to null. Per the mapping tests, draftVersionId decides
 * hasDraftVersion and editingStartedBy becomes a Profile or null. translationMetaData may nest the
 * untranslated source as another ArticleDto.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class ArticleDto(
    @param:JsonProperty("id") @get:JsonProperty("id") val id: kotlin.String,
    @param:JsonProperty("title") @get:JsonProperty("title") val title: kotlin.String,
    @param:JsonProperty("parentId") @get:JsonProperty("parentId") val parentId: kotlin.String,
    @param:JsonProperty("wikiId") @get:JsonProperty("wikiId") val wikiId: kotlin.String,
    @param:JsonProperty("content") @get:JsonProperty("content") val content: kotlin.String,
    @param:JsonProperty("updatedAt") @get:JsonProperty("updatedAt") val updatedAt: java.time.OffsetDateTime,
    @param:JsonProperty("updatedBy") @get:JsonProperty("updatedBy") val updatedBy: UserDto,
    @param:JsonProperty("subscriptionState") @get:JsonProperty("subscriptionState") val subscriptionState: SubscriptionState,
    @param:JsonProperty("userInfo") @get:JsonProperty("userInfo") val userInfo: ArticleUserInfoDto,
    @param:JsonProperty("draftVersionId") @get:JsonProperty("draftVersionId") val draftVersionId: kotlin.String? = null,
    @param:JsonProperty("editingStartedBy") @get:JsonProperty("editingStartedBy") val editingStartedBy: UserDto? = null,
    @param:JsonProperty("translationMetaData") @get:JsonProperty("translationMetaData") val translationMetaData: TranslationMetaDataArticleDto? = null
)
