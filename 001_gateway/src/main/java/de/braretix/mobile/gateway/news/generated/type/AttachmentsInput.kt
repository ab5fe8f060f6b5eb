/*
 * Holds the ids of files attached to a post update.
 */
package de.braretix.mobile.gateway.news.generated.type

data class AttachmentsInput(
  val fileIds: List<String>
)
