/*
 * Holds the arguments for updating one existing post as a GraphQL input object: the post id and
 * lastKnownModifyDate must always be given, and every other field is optional.
 */
package de.braretix.mobile.gateway.news.generated.type

import com.apollographql.apollo.api.Optional

/**
 * Each Optional field defaults to Optional.Absent, which Apollo leaves out of the serialized
 * input, so only fields wrapped in Optional.Present are sent; Optional.Present(null) sends an
 * explicit null.
 */
data class UpdatePostInput(
  val id: String,
  val lastKnownModifyDate: Long,
  val channelId: Optional<String?> = Optional.Absent,
  val publishDate: Optional<Long?> = Optional.Absent,
  val archiveSettings: Optional<PostArchiveSettingsInput?> = Optional.Absent,
  val deleteDate: Optional<Long?> = Optional.Absent,
  val removeDeleteDate: Optional<Boolean?> = Optional.Absent,
  val event: Optional<UpdateEventInput?> = Optional.Absent,
  val title: Optional<String?> = Optional.Absent,
  val text: Optional<String?> = Optional.Absent,
  val jsonContent: Optional<String?> = Optional.Absent,
  val attachments: Optional<AttachmentsInput?> = Optional.Absent,
  val pin: Optional<Boolean?> = Optional.Absent,
  val pinExpiration: Optional<Long?> = Optional.Absent,
  val poll: Optional<AddPollInput?> = Optional.Absent,
  val deletePoll: Optional<Boolean?> = Optional.Absent,
  val updatePoll: Optional<UpdatePollInput?> = Optional.Absent,
  val commentsDisabled: Optional<Boolean?> = Optional.Absent
)
