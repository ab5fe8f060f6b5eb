/*
 * Holds an optional archive time; left absent, it is not written at all.
 */
package de.braretix.mobile.gateway.news.generated.type

import com.apollographql.apollo.api.Optional

data class PostArchiveSettingsInput(
  val archiveDate: Optional<Long?> = Optional.Absent
)
