/*
 * Checks the mapping from the API's article DTO to the local WikiArticle, and from local edit data
 * to request DTOs. A shared builder fills every ArticleDto field, with title and content derived
 * from the id, so a source article and its translation differ in exactly those fields. The tests
 * pin which parent title is chosen, how translation metadata nests a mapped source, and when an
 * article counts as editable.
 */
package de.braretix.mobile.gateway.wiki.model.remote

import de.braretix.mobile.gateway.toro.model.local.TranslationData
import de.braretix.mobile.gateway.wiki.generated.models.ArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.ArticleUserInfoDto
import de.braretix.mobile.gateway.wiki.generated.models.CreateArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.SubscriptionState
import de.braretix.mobile.gateway.wiki.generated.models.TranslationMetaDataArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.UpdateArticleDto
import de.braretix.mobile.gateway.wiki.generated.models.UserDto
import de.braretix.mobile.gateway.wiki.model.local.AddWikiArticleData
import de.braretix.mobile.gateway.wiki.model.local.ParentTitle
import de.braretix.mobile.gateway.wiki.model.local.Profile
import de.braretix.mobile.gateway.wiki.model.local.UpdateWikiArticleData
import de.braretix.mobile.gateway.wiki.model.local.WikiArticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.time.OffsetDateTime
import java.util.Date

class ArticleDtosTest {
    /**
     * A fixed offset time. The expected Date is built from the same instant, so the conversion
     * drops the offset without shifting the time.
     */
    private val updatedAt = OffsetDateTime.parse("2026-03-01T09:30:00+01:00")
    /**
     * title and sourceTitle differ so that each test can tell which one the mapping picked.
     */
    private val parentTitle = ParentTitle(title = "Handbook", sourceTitle = "Handbuch")
    /**
     * Builds a URL from the article id alone, so the expected url follows directly from the id.
     */
    private val getUrl = { id: String -> "wiki://$id" }

    /**
     * The defaults give a writer with a draft and an active editor, so an override only has to
     * touch what a test varies.
     */
    private fun article(
        id: String = "a-1",
        userInfo: ArticleUserInfoDto = ArticleUserInfoDto(isManager = false, isWriter = true),
        translationMetaData: TranslationMetaDataArticleDto? = null
    ) = ArticleDto(
        id = id,
        title = "Title $id",
        parentId = "p-1",
        wikiId = "w-1",
        content = "Content $id",
        updatedAt = updatedAt,
        updatedBy = UserDto(id = "u-1", name = "Ada"),
        subscriptionState = SubscriptionState(isSubscribed = true, notificationsEnabled = false),
        userInfo = userInfo,
        draftVersionId = "d-1",
        editingStartedBy = UserDto(id = "u-2", name = "Grace"),
        translationMetaData = translationMetaData
    )

    @Test
    fun articleMapsToWikiArticle() {
        // With no translation metadata, the mapping is expected to use sourceTitle and to set
        // hasDraftVersion from the non-null draftVersionId.
        assertEquals(
            WikiArticle(
                id = "a-1",
                title = "Title a-1",
                parentPageId = "p-1",
                wikiId = "w-1",
                parentTitle = "Handbuch",
                content = "Content a-1",
                updatedAt = Date.from(updatedAt.toInstant()),
                updatedBy = Profile(id = "u-1", name = "Ada"),
                isSubscribed = true,
                enableNotifications = false,
                hasDraftVersion = true,
                url = "wiki://a-1",
                translationData = null,
                isEditable = true,
                editingStartedBy = Profile(id = "u-2", name = "Grace")
            ),
            article().toWikiArticle(parentTitle, getUrl, editWikiArticleEnabled = true)
        )
    }

    @Test
    fun translatedArticleCarriesItsMappedSource() {
        // The source differs from the translation only in its id-derived fields and is mapped with
        // the same arguments.
        val source = article(id = "a-0")
        val translated = article(
            translationMetaData = TranslationMetaDataArticleDto(
                sourceLanguage = "de",
                sourceData = source,
                errorCode = TranslationMetaDataArticleDto.ErrorCode.TRANSLATION_FAILED
            )
        ).toWikiArticle(parentTitle, getUrl, editWikiArticleEnabled = true)

        // A translated article takes the parent's title, while its source keeps sourceTitle.
        assertEquals("Handbook", translated.parentTitle)
        // sourceLanguage becomes defaultLanguage, and the enum's string becomes errorCode.
        assertEquals(
            TranslationData(
                object_ = source.toWikiArticle(parentTitle, getUrl, editWikiArticleEnabled = true),
                defaultLanguage = "de",
                errorCode = "TRANSLATION_FAILED"
            ),
            translated.translationData
        )
        assertEquals("Handbuch", translated.translationData!!.object_!!.parentTitle)
    }

    @Test
    fun parentTitleFallsBackAndEditingNeedsFlagAndRole() {
        val article = article(userInfo = ArticleUserInfoDto(isManager = true, isWriter = false))
        // Without a sourceTitle, an untranslated article falls back to the title.
        assertEquals("Handbook", article.toWikiArticle(ParentTitle("Handbook"), getUrl, true).parentTitle)
        // A manager without the writer role can edit while the flag is on; with the flag off, the
        // same manager cannot.
        assertEquals(true, article.toWikiArticle(parentTitle, getUrl, true).isEditable)
        assertFalse(article.toWikiArticle(parentTitle, getUrl, false).isEditable)
        // Setting draftVersionId and editingStartedBy to null is expected to give hasDraftVersion
        // false and no editing Profile.
        val reader = article(userInfo = ArticleUserInfoDto(isManager = false, isWriter = false))
            .copy(draftVersionId = null, editingStartedBy = null)
            .toWikiArticle(parentTitle, getUrl, true)
        assertFalse(reader.isEditable)
        assertFalse(reader.hasDraftVersion)
        assertEquals(null, reader.editingStartedBy)
    }

    @Test
    fun localDataMapsToRequestDtos() {
        assertEquals(
            CreateArticleDto(content = "c", isDraft = true, parentId = "p-1", tempId = "", title = "t"),
            AddWikiArticleData(content = "c", draft = true, parentId = "p-1", title = "t").toCreateArticleDto()
        )
        // An update with draft false is expected to go out as published.
        assertEquals(
            UpdateArticleDto(content = "c", isDraft = false, isPublished = true, tempId = "", title = "t"),
            UpdateWikiArticleData(content = "c", draft = false, title = "t").toUpdateArticleDto()
        )
    }
}
