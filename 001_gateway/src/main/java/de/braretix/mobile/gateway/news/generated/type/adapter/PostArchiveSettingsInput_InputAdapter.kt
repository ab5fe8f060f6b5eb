/*
 * Serializes archive settings and writes the archiveDate key only when that field is present, so
 * the result is an empty object when nothing is set.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import de.braretix.mobile.gateway.news.generated.type.PostArchiveSettingsInput

object PostArchiveSettingsInput_InputAdapter : Adapter<PostArchiveSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostArchiveSettingsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostArchiveSettingsInput) {
    // Absent skips the key entirely, while Present(null) still writes the key, with a JSON null
    // through nullable().
    if (value.archiveDate is Optional.Present) {
      writer.name("archiveDate")
      // present() unwraps the Optional before the nullable long adapter writes the value.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.archiveDate)
    }
  }
}
