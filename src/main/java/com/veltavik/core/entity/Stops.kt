/*
 * Wraps one route's stops and answers questions about them: which stops are start, end and
 * waypoints, and progress, numbering, lateness and totals. start, end and waypoints are worked out
 * once, when the object is built. Most other getters scan the list again on every call, while
 * sortTime and totalDistance compute on first use and keep that value. Whether a stop counts as
 * attempted, pending or skipped comes from each Stop itself.
 */
package com.veltavik.core.entity

import app.model.Stop
import app.units.Distance
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * The stops of one route, in route order: the start, the waypoints and the end.
 */
class Stops(val routeId: RouteId, val stops: List<Stop> = emptyList()) : Iterable<Stop> {

  override fun iterator(): Iterator<Stop> = stops.iterator()

  val allStops: List<Stop> get() = stops

  val list: List<Stop> get() = stops

  /**
   * If there are several START stops, the first one wins; end below takes the last END stop.
   */
  val start: Stop? = stops.firstOrNull { it.type == StopType.START }

  val end: Stop? = stops.lastOrNull { it.type == StopType.END }

  val waypoints: List<Stop> = stops.filter { it.type == StopType.WAYPOINT }

  /** The route's start stop, if it has one. */
  val routeStart: Stop? get() = start

  /** The route's end stop, if it has one. */
  val routeEnd: Stop? get() = end

  /** Some waypoint has not been attempted yet. */
  val hasNotCompleted: Boolean get() = waypoints.any { !it.isAttempted() }

  /** Waypoints that have not been placed by an optimisation yet. */
  val unplanned: List<Stop> get() = waypoints.filter { !it.optimized }

  /** The latest time any stop was optimised, or null when none was. */
  val optimizedAt: Instant? get() = stops.mapNotNull { it.optimizedAt }.maxOrNull()

  /** When the stops were last put in order: their latest optimisation, or null when none was. */
  val sortTime: Lazy<Instant?> = lazy { optimizedAt }

  /**
   * Where the driver is in the route: the last stop in route order that was attempted, else the
   * start.
   */
  val positionInRouteOrder: Stop?
    get() = stops.lastOrNull { it.isAttempted() } ?: start

  /** The driving distance over all stops that are not skipped. */
  val totalDistance: Lazy<Distance> = lazy {
    // Skipped stops are dropped and a missing distance counts as 0 m. With legs of null, 1200 m,
    // 300 m (skipped) and 800 m, the total is 2000 m.
    stops.filter { !it.isSkipped() }
      .fold(Distance.ZERO) { sum, stop -> Distance(sum.valueInMeters + (stop.distanceFromPreviousStop?.valueInMeters ?: 0.0)) }
  }

  /** Driving time and time at stop of the stops still pending. */
  val remainingTime: Duration
    get() = stops.filter { it.isPending }.fold(Duration.ZERO) { sum, stop ->
      sum.plus(stop.travelTimeFromPreviousStop ?: Duration.ZERO).plus(stop.estimatedTimeAtStop ?: Duration.ZERO)
    }

  /**
   * Counts only waypoints, so an attempted start or end is not included; doneStops lists the same
   * stops.
   */
  val doneCount: Int get() = waypoints.count { it.isAttempted() }

  /** The waypoints already attempted, in route order. */
  val doneStops: List<Stop> get() = waypoints.filter { it.isAttempted() }

  /** An optimisation gave the stops arrival times. */
  fun hasEstimates(): Boolean = stops.any { it.arrivalTime != null }

  /** When the last stop in route order is expected to be reached, if it has an estimate. */
  fun estimatedFinish(): Instant? = stops.lastOrNull()?.arrivalTime

  /**
   * A linear scan by id; with duplicate ids, the first in route order is returned.
   */
  fun find(id: StopId): Stop? = stops.firstOrNull { it.id == id }

  fun contains(id: StopId): Boolean = find(id) != null

  /**
   * Start and end do not count, so a route holding only those has no stops here.
   */
  fun hasStops(): Boolean = waypoints.isNotEmpty()

  fun hasWaypoints(): Boolean = hasStops()

  fun stopCount(): Int = waypoints.size

  fun waypointCount(): Int = waypoints.size

  /**
   * Counts pending waypoints only, leaving out the start and the end.
   */
  fun pendingCount(): Int = waypoints.count { it.isPending }

  /** The route has started once any stop was attempted. */
  fun isStarted(): Boolean = stops.any { it.isAttempted() }

  /** The first stop in route order still to be visited, the end included. */
  fun nextStop(): Stop? = stops.firstOrNull { it.isPending }

  /**
   * The first stop of any type, unlike start, which must be of type START.
   */
  fun firstStop(): Stop? = stops.firstOrNull()

  fun lastStop(): Stop? = stops.lastOrNull()

  /** The 1-based number of a waypoint as shown to the driver, skipped waypoints not counted. */
  fun stopNumber(stop: Stop): Int? =
    waypoints.filter { !it.isSkipped() }.indexOfFirst { it.id == stop.id }.takeIf { it >= 0 }?.plus(1)

  /** The 1-based position of a stop in route order, as the sheets show it ("Stop 1 of 2"). */
  fun positionOf(stop: Stop): Int? = stops.indexOfFirst { it.id == stop.id }.takeIf { it >= 0 }?.plus(1)

  /** Pending stops whose estimated arrival falls after the end of their time window. */
  fun lateStops(zone: ZoneId = ZoneId.systemDefault()): List<Stop> = stops.filter { stop ->
    val latest = stop.timeWindowLatest
    // The window bound is a time of day, so the arrival is turned into local time in zone and its
    // date plays no part. For example, an arrival at 14:20 against a latest of 14:00 counts as
    // late.
    val arrival = stop.arrivalTime
    stop.isPending && latest != null && arrival != null && arrival.atZone(zone).toLocalTime() > latest
  }

  /** The time from the first arrival to the last departure, or null before optimisation. */
  fun totalDuration(): Duration? {
    // Takes the first stop that has any time, preferring its departure, and returns null when no
    // stop has one.
    val first = stops.firstNotNullOfOrNull { it.departureTime ?: it.arrivalTime } ?: return null
    // The end is the last stop with an arrival, taken at its departure if it has one. Departing
    // 08:00 and last arriving at 12:00, then leaving at 12:10, gives 4 h 10 min.
    val last = stops.lastOrNull { it.arrivalTime != null }?.let { it.departureTime ?: it.arrivalTime } ?: return null
    return Duration.between(first, last)
  }
}
