package routes

import app.model.Route
import app.model.Stop
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime

object ArrivalAdjuster {

  /**
   * Returns the stop's own time at stop if set, else the route's default, else zero.
   */
  fun resolveDuration(route: Route, stop: Stop): Duration {
    // The actual time wins over the estimate, and zero is the fallback when nothing is set.
    return stop.actualTimeAtStop ?: stop.estimatedTimeAtStop ?: route.defaultTimeAtStop ?: Duration.ZERO
  }

  // Places the time on the day of `now`, moving it a day later or earlier
  // when it falls outside the allowed shift window.
  fun adjustToWindow(
    time: LocalTime,
    now: ZonedDateTime,
    allowedTimeShiftPast: Duration,
    allowedTimeShiftFuture: Duration,
  ): ZonedDateTime = now.with(time).let {
    // With a 16 minute shift and now at 00:05, 23:55 lands on today's 23:55, ahead of now by more
    // than the shift, so it moves back a day.
    when {
      it.plus(allowedTimeShiftPast) < now -> it.plusDays(1)
      it.minus(allowedTimeShiftFuture) > now -> it.minusDays(1)
      else -> it
    }
  }

  /**
   * The default allowed time shift.
   */
  val DEFAULT_TIME_SHIFT: Duration = Duration.ofMinutes(16)
}
