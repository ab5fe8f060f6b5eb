/*
 * Holds start and end times for an event, each sent only when present.
 */
package de.braretix.mobile.gateway.news.generated.type

import com.apollographql.apollo.api.Optional

data class UpdateEventInput(
  val startDate: Optional<Long?> = Optional.Absent,
  val endDate: Optional<Long?> = Optional.Absent
)
