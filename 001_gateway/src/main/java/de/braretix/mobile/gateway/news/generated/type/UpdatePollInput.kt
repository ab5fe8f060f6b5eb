/*
 * Holds poll edits; question and options are each sent only when set to present.
 */
package de.braretix.mobile.gateway.news.generated.type

import com.apollographql.apollo.api.Optional

data class UpdatePollInput(
  val question: Optional<String?> = Optional.Absent,
  val options: Optional<List<String>?> = Optional.Absent
)
