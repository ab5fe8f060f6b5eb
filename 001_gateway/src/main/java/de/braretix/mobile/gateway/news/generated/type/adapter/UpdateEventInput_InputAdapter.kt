/*
 * Serializes event time changes field by field. startDate and endDate are checked independently,
 * so a caller may change one, both or neither, and each present value is written as a long or as
 * null.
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
import de.braretix.mobile.gateway.news.generated.type.UpdateEventInput

object UpdateEventInput_InputAdapter : Adapter<UpdateEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEventInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateEventInput) {
    // For example, startDate Present(5) with endDate Absent writes a startDate of 5 and no endDate
    // key.
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      // present() unwraps the Optional, and nullable() turns a null value into a JSON null.
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.startDate)
    }
    if (value.endDate is Optional.Present) {
      writer.name("endDate")
      LongAdapter.nullable().present().toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
