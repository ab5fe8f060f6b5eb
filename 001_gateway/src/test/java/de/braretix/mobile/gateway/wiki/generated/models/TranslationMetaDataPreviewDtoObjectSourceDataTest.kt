/*
 * Checks Jackson binding of a preview's source data in three cases: a full object, one without
 * translation metadata, and one without updatedAt.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.exc.ValueInstantiationException
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.time.OffsetDateTime

class TranslationMetaDataPreviewDtoObjectSourceDataTest {
    private val mapper = ObjectMapper().registerModule(JavaTimeModule())

    /**
     * Replaces single quotes with double quotes so the JSON can be written inline; the texts hold
     * no quote characters of their own.
     */
    private fun read(json: String) =
        mapper.readValue(json.replace('\'', '"'), TranslationMetaDataPreviewDtoObjectSourceData::class.java)

    /**
     * Shared required keys; each test string adds updatedAt and translationMetaData as it needs
     * them.
     */
    private val fields = "'ancestors': [{'id': 'r', 'title': 'Root'}], 'id': 'a-1'," +
        " 'subscriptionState': {'isSubscribed': true, 'notificationsEnabled': true}, 'title': 'Onboarding'"

    @Test
    fun previewSourceDataReadsFromJson() {
        val full = read("{$fields, 'updatedAt': '2026-03-01T08:30:00Z', 'translationMetaData': {'sourceLanguage': 'de'}}")
        assertEquals(
            TranslationMetaDataPreviewDtoObjectSourceData(
                ancestors = listOf(AncestorDto(id = "r", title = "Root")),
                id = "a-1",
                subscriptionState = SubscriptionState(isSubscribed = true, notificationsEnabled = true),
                title = "Onboarding",
                updatedAt = OffsetDateTime.parse("2026-03-01T08:30:00Z"),
                translationMetaData = TranslationMetaDataWikiPreviewDto(sourceLanguage = "de")
            ),
            full
        )
        // A missing optional translationMetaData binds to null.
        assertNull(read("{$fields, 'updatedAt': '2026-03-01T08:30:00Z'}").translationMetaData)
        // Without updatedAt, the constructor receives null for a non-null property, and Jackson
        // reports this as ValueInstantiationException.
        assertThrows(ValueInstantiationException::class.java) { read("{$fields}") }
    }
}
