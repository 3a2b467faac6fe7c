/*
 * Builds a route's stops with the stop helper and distinct ids, then checks Stops.nextStop on an
 * ordered list. The list mixes a start, an attempted waypoint, a skipped waypoint, a pending
 * waypoint and an end.
 */
package com.veltavik.core.entity

import app.model.Delivery
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertEquals
import org.junit.Test

/** The driving screen scrolls to, numbers and highlights the stop that [Stops.nextStop] picks. */
class NextStopTest {
  private val routeId = RouteId("r", RouteCollection.Default)

  @Test
  fun nextStopIsTheFirstWaypointStillToVisitThenTheEnd() {
    val start = stop(routeId, StopType.START, Attempt.PENDING)
    // The distinct ids let the assertions tell which waypoint nextStop returned.
    val delivered = stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED).copy(id = StopId("a", routeId))
    val skipped = stop(routeId, StopType.WAYPOINT, Attempt.PENDING)
      .copy(id = StopId("b", routeId), skippedReason = SkippedReason.IMPOSSIBLE_NAVIGATION)
    val pending = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("c", routeId))
    val end = stop(routeId, StopType.END, Attempt.PENDING)

    // The start, attempted and skipped waypoints are passed over.
    assertEquals(pending.id, Stops(routeId, listOf(start, delivered, skipped, pending, end)).nextStop()?.id)

    // Once the last waypoint is marked (here failed), the end is next.
    val failed = pending.copy(delivery = Delivery(attempt = Attempt.FAILED))
    // A FAILED attempt removes the waypoint just as SUCCEEDED does, so no waypoint is left and
    // nextStop falls through to the END stop.
    assertEquals(end.id, Stops(routeId, listOf(start, delivered, skipped, failed, end)).nextStop()?.id)
  }
}
