/*
 * Maps local update data to the API's UpdateArticleDto.
 */
package de.braretix.mobile.gateway.wiki.model.remote

import de.braretix.mobile.gateway.wiki.generated.models.UpdateArticleDto
import de.braretix.mobile.gateway.wiki.model.local.UpdateWikiArticleData

/**
 * isPublished is always the inverse of draft.
 */
internal fun UpdateWikiArticleData.toUpdateArticleDto() = UpdateArticleDto(
    content = content,
    isDraft = draft,
    isPublished = !draft,
    tempId = "",
    title = title
)
