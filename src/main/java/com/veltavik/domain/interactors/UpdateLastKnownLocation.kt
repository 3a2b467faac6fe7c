/*
 * Streams location updates at the slow retry policy while the active route is unfinished and
 * public, and stores each point with the current time as the route's last known location. At all
 * other times it emits nothing. flatMapLatest cancels the running location stream whenever a new
 * active state passes the filter.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.location.LocationSource
import app.location.RetryPolicy
import app.model.LastKnownLocation
import org.threeten.bp.Instant
import app.repository.RouteRepository

class UpdateLastKnownLocation(
	private val repository: RouteRepository,
	private val getActiveRoute: GetActiveRoute,
	private val locationProvider: LocationSource,
) {
	fun trackLocationUpdates(): Flow<Unit> = getActiveRoute.observe()
		.distinctUntilChanged { oldState, newState ->
			// Only compare values only if route is the same
			if (oldState.routeId == newState.routeId) {
				val oldIsActive = !oldState.state.isFinished &&
						oldState.visibility == RouteVisibility.PUBLIC

				val newIsActive = !newState.state.isFinished &&
						newState.visibility == RouteVisibility.PUBLIC

				// Returning true drops the new value, so a state for the same route passes only
				// when its activeness flips, while a different route id always passes.
				oldIsActive == newIsActive
			} else false
		}.flatMapLatest {
			if (!it.state.isFinished && it.visibility == RouteVisibility.PUBLIC) {
				locationProvider.observeLocation(RetryPolicy.slowPolicy)
					.onEach { point ->
						repository.setRouteSyncState(it.routeId, LastKnownLocation(point, Instant.now()))
					}
					.map { }
			} else {
				emptyFlow()
			}
		}
}
