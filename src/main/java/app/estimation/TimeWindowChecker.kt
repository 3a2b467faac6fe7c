/*
 * Compares an instant with an optional start and end time of day in the given zone.
 */
package app.estimation

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/**
 * Places an arrival time against a stop's time window, read as local times of the arrival's day.
 */
class TimeWindowChecker(private val zone: ZoneId = ZoneId.systemDefault()) {

  sealed class Result {
    /** The stop has no time window. */
    object NoWindow : Result()

    /** The arrival falls inside the window. */
    object OnTime : Result()

    /** The arrival is [offset] before the window opens. */
    data class Early(val offset: Duration) : Result()

    /** The arrival is [offset] after the window closes. */
    data class Late(val offset: Duration) : Result()
  }

  /**
   * The arrival's date in the zone fixes the day, and start and end are set on that day. When only
   * one bound is given, only that one is checked, and the early check runs before the late one.
   * Arriving exactly at start or end counts as OnTime. For example, arrival 08:40 with start 09:00
   * gives Early(20 minutes), and arrival 17:15 with end 17:00 gives Late(15 minutes).
   */
  fun check(time: Instant, start: LocalTime?, end: LocalTime?): Result {
    if (start == null && end == null) return Result.NoWindow
    val arrival = time.atZone(zone)
    val opens = start?.let { arrival.with(it) }
    val closes = end?.let { arrival.with(it) }
    return when {
      opens != null && arrival.isBefore(opens) -> Result.Early(Duration.between(arrival, opens))
      closes != null && arrival.isAfter(closes) -> Result.Late(Duration.between(closes, arrival))
      else -> Result.OnTime
    }
  }
}
