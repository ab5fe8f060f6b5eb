/*
 * Jackson-bound holder for an object's source data in a translation preview; the @param and @get
 * annotations apply the same JSON names when reading and writing.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only translationMetaData is nullable, defaulting to null; every other property must be supplied.
 */
data class TranslationMetaDataPreviewDtoObjectSourceData(
    @param:JsonProperty("ancestors") @get:JsonProperty("ancestors") val ancestors: kotlin.collections.List<AncestorDto>,
    @param:JsonProperty("id") @get:JsonProperty("id") val id: kotlin.String,
    @param:JsonProperty("subscriptionState") @get:JsonProperty("subscriptionState") val subscriptionState: SubscriptionState,
    @param:JsonProperty("title") @get:JsonProperty("title") val title: kotlin.String,
    @param:JsonProperty("updatedAt") @get:JsonProperty("updatedAt") val updatedAt: java.time.OffsetDateTime,
    @param:JsonProperty("translationMetaData") @get:JsonProperty("translationMetaData") val translationMetaData: TranslationMetaDataWikiPreviewDto? = null
)
