/*
 * Describes a translated article: its source language, optionally the untranslated article itself,
 * and an error code. ErrorCode keeps its wire string in value and binds by the same name through
 * JsonProperty. The mapping tests expect that string as errorCode and sourceLanguage as
 * defaultLanguage.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class TranslationMetaDataArticleDto(
    @param:JsonProperty("sourceLanguage") @get:JsonProperty("sourceLanguage") val sourceLanguage: kotlin.String,
    @param:JsonProperty("sourceData") @get:JsonProperty("sourceData") val sourceData: ArticleDto? = null,
    @param:JsonProperty("errorCode") @get:JsonProperty("errorCode") val errorCode: TranslationMetaDataArticleDto.ErrorCode? = null
) {
    enum class ErrorCode(val value: kotlin.String) {
        @JsonProperty(value = "TRANSLATION_FAILED") TRANSLATION_FAILED("TRANSLATION_FAILED"),
        @JsonProperty(value = "LANGUAGE_NOT_SUPPORTED") LANGUAGE_NOT_SUPPORTED("LANGUAGE_NOT_SUPPORTED")
    }
}
