/*
 * Holds only the source language of a translated wiki preview.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TranslationMetaDataWikiPreviewDto(
    @param:JsonProperty("sourceLanguage") @get:JsonProperty("sourceLanguage") val sourceLanguage: kotlin.String
)
