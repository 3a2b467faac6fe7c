/*
 * Removes a route's stops and updates the route inside one commit on the edit-stop host, after
 * tracking a clear-route event.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import app.navigation.EditStopHost
import app.repository.StopRepository
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.repository.commit

/**
 * Delete the stops of [stops] (only the attempted, non-end ones when [onlyReused] is set) from
 * their route, and commit those changes to [manager].
 */
class ClearStops(
  private val stopRepository: StopRepository,
  private val updateRoute: UpdateRoute,
  private val eventTracking: EventDispatcher,
  private val manager: EditStopHost
) {
  suspend operator fun invoke(stops: Stops, onlyReused: Boolean) {
    eventTracking.dispatch(DriverEvents.ClearRoute(isDone = onlyReused))
    val stopsToClear = stops.stops
      .filter { !onlyReused || (it.isAttempted() && it.type != StopType.END) }
    if (stopsToClear.isEmpty()) return

    // Only waypoints lower the stop count, so clearing two waypoints and a start stop gives a
    // delta of -2.
    val waypointStopsRemoved = stopsToClear.count { it.type == StopType.WAYPOINT }
    val stopIds = stopsToClear.map { it.stopId }
    commit(manager, null) {
      stopRepository.deleteStops(stopIds, it)
      updateRoute(
        id = stops.routeId,
        markOptimized = true,
        moved = true,
        commit = it,
        stopCountDelta = -waypointStopsRemoved
      )
    }
  }
}
