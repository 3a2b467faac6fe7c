package app.api

import org.threeten.bp.Instant

/**
 * A span of time from start to end, used to pick the routes of a day.
 */
data class InstantRange(val start: Instant, val end: Instant) {
  /** The start is inside the range, the end is not. */
  operator fun contains(instant: Instant): Boolean = instant >= start && instant < end
}
