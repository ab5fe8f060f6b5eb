/*
 * Serializes poll edits into an object that is already open. question and options are written only
 * when each is Optional.Present; otherwise nothing is written for that field.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import de.braretix.mobile.gateway.news.generated.type.UpdatePollInput

object UpdatePollInput_InputAdapter : Adapter<UpdatePollInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePollInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePollInput) {
    if (value.question is Optional.Present) {
      writer.name("question")
      // NullableStringAdapter lets Present(null) go out as an explicit null question.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.question)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      // The list itself may be null and is then written as JSON null. Its elements go through the
      // plain string adapter and must not be null, and an empty list writes an empty array.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
