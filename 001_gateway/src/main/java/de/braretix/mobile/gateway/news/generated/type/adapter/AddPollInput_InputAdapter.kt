/*
 * Serializes a new poll as the keys question and options into an object its caller has already
 * opened; both fields are required, so neither key is ever left out.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import de.braretix.mobile.gateway.news.generated.type.AddPollInput

object AddPollInput_InputAdapter : Adapter<AddPollInput> {
  /**
   * Any attempt to read this type throws at once, because the adapter only supports writing it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPollInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPollInput) {
    writer.name("question")
    StringAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("options")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.options)
  }
}
