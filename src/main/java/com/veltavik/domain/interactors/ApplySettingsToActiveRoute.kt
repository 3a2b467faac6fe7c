/*
 * Pushes new route defaults onto the locally cached active route. It first rewrites the route's
 * round-trip flag and time bounds, then reconciles the start stop and then the end stop. A round
 * trip reuses the start address for the end.
 */
package com.veltavik.domain.interactors

import app.model.RouteDefaults
import app.model.Stop
import com.veltavik.kit.result.getOrNull
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import org.threeten.bp.LocalTime

/**
 * Update the current active route if present with new settings. If there is not an active route,
 * does nothing.
 */
class ApplySettingsToActiveRoute(
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val updateRoute: UpdateRoute,
  private val deleteStop: DeleteStop,
  private val updateStartEndStop: UpdateStartEndStop,
  private val updateStops: UpdateStopsAndResetRoute,
) {
  suspend fun apply(
    params: RouteDefaults,
    startSession: PlaceLookupSession,
    endSession: PlaceLookupSession,
  ) {
    // Only the local copy is read, and when there is no snapshot the method returns before any
    // write.
    val snapshot = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull() ?: return
    updateRoute(
      route = snapshot.route.copy(
        roundTrip = params.roundTrip,
        startTime = params.startTime,
        endTime = params.endTime
      ),
      moved = true
    )

    val stops = snapshot.stops!!
    applyStopChange(snapshot.route.routeId, StopType.START, stops.start, params.startAddress, params.startTime, startSession)
    // Example: with roundTrip true, start A and end B, A is sent as the end address, so the end
    // stop mirrors the start.
    val realEndAddress = if (params.roundTrip) params.startAddress else params.endAddress
    applyStopChange(snapshot.route.routeId, StopType.END, stops.end, realEndAddress, params.endTime, endSession)
  }

  /**
   * Deletes, replaces or retimes the start or end [stop] so that it matches [address] and [time].
   */
  suspend fun applyStopChange(routeId: RouteId, type: StopType, stop: Stop?, address: Address?, time: LocalTime?, session: PlaceLookupSession) {
    // Branches are tried in order, so at most one write happens. A null address deletes an
    // existing stop. A changed address, including adding a missing stop, goes through
    // updateStartEndStop. Only a matching address lets the time window change.
    if (stop != null && address == null) {
      deleteStop(
        DeleteStop.Params(
          id = stop.stopId
        )
      )
    } else if (stop?.address != address) {
      updateStartEndStop(
        UpdateStartEndStop.Params(
          routeId = routeId,
          address = address,
          type = type,
          placeLookupSession = session
        )
      )
    } else if (stop != null && stop.timeWindowEarliest != time && type == StopType.START) {
      updateStops(stop.copy(timeWindowEarliest = time))
    } else if (stop != null && stop.timeWindowLatest != time && type == StopType.END) {
      updateStops(stop.copy(timeWindowLatest = time))
    }
  }
}
