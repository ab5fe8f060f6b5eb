/*
 * Carries a new poll's question and its answer options, both required.
 */
package de.braretix.mobile.gateway.news.generated.type

data class AddPollInput(
  val question: String,
  val options: List<String>
)
