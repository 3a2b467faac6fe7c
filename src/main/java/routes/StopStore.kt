/*
 * Chains each stop's departure into the next stop's arrival, up to the stop asked for; the
 * end-time check reuses that estimate in the store's zone.
 */
package routes

import app.estimation.TimeWindowChecker
import app.model.Route
import app.model.Stop
import com.veltavik.core.entity.Stops
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Estimates when a route reaches its stops. A stop's own arrival time, from an optimisation, is
 * used where it has one; otherwise the arrival follows from the stop before it: its departure plus
 * the travel time between them. The route leaves at startsAt (or now), and each stop takes its own
 * time at stop or the route's default.
 */
class StopStore(private val zone: ZoneId = ZoneId.systemDefault()) {

  val timeWindowChecker = TimeWindowChecker(zone)

  fun estimate(route: Route, stops: Stops?, stop: Stop): StopEta {
    val list = stops?.stops.orEmpty()
    // A stop missing from the list gives -1; the walk then covers only that stop, timed from the
    // route's start.
    val index = list.indexOfFirst { it.id == stop.id }
    var departure = route.startsAt ?: Instant.now()
    // Always replaced in the loop, which runs at least once; each call walks again from the first
    // stop.
    var eta = eta(route, stop, departure)
    // Walks from the first stop to this one, so each arrival builds on the departure before it.
    for (s in if (index >= 0) list.subList(0, index + 1) else listOf(stop)) {
      eta = eta(route, s, departure)
      departure = eta.departure
    }
    return eta
  }

  /**
   * A stored arrival or departure wins over the chain. E.g. leaving at 9:00 with 10 minutes of
   * travel gives an arrival at 9:10, and a 5-minute default time at stop then gives a departure at
   * 9:15.
   */
  private fun eta(route: Route, stop: Stop, previousDeparture: Instant): StopEta {
    val arrival = stop.arrivalTime
      ?: previousDeparture.plus(stop.travelTimeFromPreviousStop ?: Duration.ZERO)
    val departure = stop.departureTime
      ?: arrival.plus(stop.estimatedTimeAtStop ?: route.defaultTimeAtStop ?: Duration.ZERO)
    return StopEta(arrival, departure)
  }

  /** True when the estimated arrival at [stop] is after the route's end time on that day. */
  fun isAfterEndTime(route: Route, stops: Stops?, stop: Stop): Boolean {
    val endTime = route.endTime ?: return false
    val arrival = estimate(route, stops, stop).arrival.atZone(zone)
    // with(endTime) moves the arrival to the end time on its own day: e.g. an arrival at 18:30
    // against an 18:00 end is after it.
    return arrival.isAfter(arrival.with(endTime))
  }

  fun isLate(route: Route, stops: Stops?, stop: Stop): Boolean = isAfterEndTime(route, stops, stop)
}
