/*
 * Builds the JSON body of a post update inside an object that the caller has opened; the test does
 * this by calling beginObject and endObject around toJson. After the fixed keys, each optional
 * field is written in a set order. The nested inputs for archive settings, event, attachments, new
 * poll and poll edits are handed to their own adapters, wrapped in obj(), which adds the braces
 * those adapters leave out. As with the other input adapters, reading is refused.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import de.braretix.mobile.gateway.news.generated.type.UpdatePostInput

/**
 * Writes id and lastKnownModifyDate always, and each optional field only when it is
 * Optional.Present, so an absent field leaves no key and Present(null) writes an explicit null.
 */
object UpdatePostInput_InputAdapter : Adapter<UpdatePostInput> {
  /**
   * Any read throws, because this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePostInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePostInput) {
    writer.name("id")
    // id and lastKnownModifyDate use the non-null adapters, so they have no Optional wrapper and
    // no null form.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("lastKnownModifyDate")
    LongAdapter.toJson(writer, customScalarAdapters, value.lastKnownModifyDate)
    if (value.channelId is Optional.Present) {
      writer.name("channelId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channelId)
    }
    // For example, publishDate Absent writes nothing, Present(null) writes a null publishDate, and
    // Present(1000) writes 1000.
    if (value.publishDate is Optional.Present) {
      writer.name("publishDate")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.publishDate)
    }
    if (value.archiveSettings is Optional.Present) {
      writer.name("archiveSettings")
      // obj() opens and closes the nested object around the archive settings fields, and
      // nullable() lets Present(null) write a JSON null in place of an object.
      PostArchiveSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.archiveSettings)
    }
    if (value.deleteDate is Optional.Present) {
      writer.name("deleteDate")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.deleteDate)
    }
    if (value.removeDeleteDate is Optional.Present) {
      writer.name("removeDeleteDate")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.removeDeleteDate)
    }
    if (value.event is Optional.Present) {
      writer.name("event")
      UpdateEventInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.event)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
    // jsonContent and text are separate string keys, and each is sent only when present.
    if (value.jsonContent is Optional.Present) {
      writer.name("jsonContent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.jsonContent)
    }
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      AttachmentsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
    }
    // pin and pinExpiration are independent keys, so setting one does not add the other.
    if (value.pin is Optional.Present) {
      writer.name("pin")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.pin)
    }
    if (value.pinExpiration is Optional.Present) {
      writer.name("pinExpiration")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.pinExpiration)
    }
    // poll takes a full AddPollInput, while updatePoll below takes UpdatePollInput with its own
    // optional fields. Both are written independently of each other and of deletePoll.
    if (value.poll is Optional.Present) {
      writer.name("poll")
      AddPollInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.poll)
    }
    if (value.deletePoll is Optional.Present) {
      writer.name("deletePoll")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deletePoll)
    }
    if (value.updatePoll is Optional.Present) {
      writer.name("updatePoll")
      UpdatePollInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.updatePoll)
    }
    if (value.commentsDisabled is Optional.Present) {
      writer.name("commentsDisabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.commentsDisabled)
    }
  }
}
