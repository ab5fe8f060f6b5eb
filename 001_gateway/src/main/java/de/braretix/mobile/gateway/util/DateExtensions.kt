/*
 * Converts an offset date-time to a Date for the same instant and drops the offset.
 */
package de.braretix.mobile.gateway.util

import java.time.OffsetDateTime
import java.util.Date

fun OffsetDateTime.toDate(): Date = Date.from(toInstant())
