/*
 * Checks that the post update adapter writes only the fields set to Optional.Present, including an
 * explicit null for deleteDate, together with the two required keys.
 */
package de.braretix.mobile.gateway.news.generated.type.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.MapJsonWriter
import de.braretix.mobile.gateway.news.generated.type.AddPollInput
import de.braretix.mobile.gateway.news.generated.type.UpdatePostInput
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdatePostInput_InputAdapterTest {
    @Test
    fun writesOnlyPresentFieldsAndExplicitNulls() {
        val input = UpdatePostInput(
            id = "post-1",
            lastKnownModifyDate = 1_767_225_600_000L,
            title = Optional.present("New title"),
            deleteDate = Optional.present(null),
            poll = Optional.present(AddPollInput(question = "Lunch?", options = listOf("Yes", "No")))
        )
        // MapJsonWriter collects the output as maps and lists, so root() can be compared with a
        // plain map. The adapter writes fields only, so the test opens and closes the enclosing
        // object itself.
        val writer = MapJsonWriter()
        writer.beginObject()
        UpdatePostInput_InputAdapter.toJson(writer, CustomScalarAdapters.Empty, input)
        writer.endObject()

        // Map equality ignores key order, so this checks which keys exist and their values, not
        // the order in which they were written.
        assertEquals(
            mapOf(
                "id" to "post-1",
                "lastKnownModifyDate" to 1_767_225_600_000L,
                "deleteDate" to null,
                "title" to "New title",
                "poll" to mapOf("question" to "Lunch?", "options" to listOf("Yes", "No"))
            ),
            writer.root()
        )
    }
}
