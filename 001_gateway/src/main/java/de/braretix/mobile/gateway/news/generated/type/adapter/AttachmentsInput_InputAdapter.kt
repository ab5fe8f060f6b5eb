/*
 * Serializes attachments as a single fileIds key inside an object that the caller opens and
 * closes, for example the wrapper that obj() adds.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import de.braretix.mobile.gateway.news.generated.type.AttachmentsInput

object AttachmentsInput_InputAdapter : Adapter<AttachmentsInput> {
  /**
   * Any attempt to read this type throws at once, because the adapter only supports writing it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AttachmentsInput) {
    writer.name("fileIds")
    // Each id is written as a string, and list() writes them as a JSON array in list order.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.fileIds)
  }
}
