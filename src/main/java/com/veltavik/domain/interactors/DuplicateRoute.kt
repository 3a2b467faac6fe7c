/*
 * Calls the repository's updateStopStatus with the id, name, time and completed flag. It passes
 * the returned route's id to the route updater with no action, dispatches a route-duplicated
 * event, and returns that route.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.RouteId
import app.model.Route
import org.threeten.bp.Instant
import app.repository.RouteRepository
import app.di2.RouteUpdater

class DuplicateRoute(
  private val repo: RouteRepository,
  private val updateActiveRoute: RouteUpdater,
  private val tracker: EventDispatcher
) {
  suspend operator fun invoke(
    id: RouteId,
    name: String,
    time: Instant,
    completed: Boolean
  ): Route {
    val route = repo.updateStopStatus(
      id, name, time, completed
    )
    updateActiveRoute.updateRoute(
      routeId = route.routeId,
      action = null
    )
    tracker.dispatch(DriverEvents.RouteDuplicated)
    return route
  }
}
