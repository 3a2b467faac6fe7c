/*
 * Works out which optimisation modes the active route offers, and runs an optimisation as a cold
 * flow of results. getAvailableTypesForRoute reads the locally cached route snapshot and the
 * feature flags. optimise re-reads the route and checks the stop count and start location. It then
 * undoes completion, calls the optimiser and refetches the route to send analytics, record stats
 * and emit the estimated savings. Skipped is emitted once the stop check passes, followed by at
 * most one Success or Error.
 */
package com.veltavik.domain.optimisation

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.DriverEvents.AttemptingRouteOptimization
import com.veltavik.analytics.tracking.DriverEvents.CantCreateRouteDialogShown
import com.veltavik.analytics.tracking.DriverEvents.PreventedOptimization
import com.veltavik.analytics.tracking.DriverEvents.StopsOptimized50
import com.veltavik.analytics.tracking.DriverEvents.UnknownLocation
import com.veltavik.api.optimize.OptimizationError.CannotCreateFromStartLocation
import com.veltavik.api.optimize.OptimizationError.NotEnoughStops
import com.veltavik.api.optimize.OptimizationError.Timeout
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.OptimizeType
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.UndoCompletedRoute
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import routes.StopStore
import app.analytics.events.OptimizedStopsProperty
import com.veltavik.kit.result.valueOrNull
import com.veltavik.kit.result.unwrap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.location.LocationSource
import app.error.logging.LogBroadcaster
import app.optimize.result.OptimizationResult
import app.optimize.result.OptimizationResult.Failure as Error
import app.optimize.result.OptimizationResult.Skipped
import app.optimize.result.OptimizationResult.Success
import app.optimize.OptimizationInfo
import app.optimize.RouteOptimizer
import com.veltavik.api.optimize.OptimizationError
import app.prefs2.OptimizationPrefs
import results.logFailure
import com.veltavik.kit.result.Result
import app.repository.SettingsRepository

class OptimizeActiveRoute @Inject constructor(
  private val eventTracking: EventDispatcher,
  private val getRoute: GetActiveRouteSnapshot,
  private val optimizationManager: RouteOptimizer,
  private val logger: LogBroadcaster,
  private val locationProvider: LocationSource,
  private val userRepository: SettingsRepository,
  private val successfulOptimizationEvent: DriverEvents.RouteOptimized.RouteOptimizedFactory,
  private val userStats: OptimizationPrefs,
  private val getFeatures: GetFeatures,
  private val routeEstimator: StopStore,
  private val undoCompletedRoute: UndoCompletedRoute
) {
  /**
   * Throws IllegalStateException when the local snapshot fails or has no stops. With proof of
   * delivery on and stops left to do, only REMAINING_STOPS is offered, plus REORDER_FLEXIBLE if
   * any stop is ORDERED. Once every stop is completed, RESTART_ROUTE replaces REMAINING_STOPS.
   */
  suspend fun getAvailableTypesForRoute(): List<OptimizeType> {
    val routeStops = getRoute(Freshness.LOCAL).valueOrNull()?.stops ?: error("Could not get route snapshot")
    val features = getFeatures()

    return buildList {
      if (routeStops.list.any { it.optimizationPlacement == OptimizationPlacement.ORDERED }) {
        add(OptimizeType.REORDER_FLEXIBLE)
      }

      val hasNotCompleted = routeStops.hasNotCompleted

      if (hasNotCompleted) {
        add(OptimizeType.REMAINING_STOPS)
      }

      val hasProofOfDelivery = features.hasProofOfDelivery

      if (!hasProofOfDelivery || !hasNotCompleted) {
        add(OptimizeType.RESTART_ROUTE)
      }
    }
  }

  /**
   * The attempt event is dispatched when optimise is called, not when the flow is collected. Each
   * collection runs the whole body again.
   */
  fun optimise(type: OptimizeType): Flow<OptimizationResult> {
    eventTracking.dispatch(AttemptingRouteOptimization)

    return flow {
      val initialRoute = getRoute(Freshness.LOCAL)
      initialRoute.logFailure(logger)
      if (initialRoute is Result.Failure<*>) {
        // Any failure to read the local route is reported as Timeout rather than as the underlying
        // error.
        emit(Error(Timeout))
        return@flow
      } else {
        val snapshot = initialRoute.unwrap
        val route = snapshot.route
        // A snapshot without stops throws IllegalArgumentException to the collector instead of
        // emitting an Error.
        val stops = requireNotNull(snapshot.stops)
        // A route with a single stop stops here, so Skipped is never emitted for it.
        if (stops.list.size < 2) {
          eventTracking.dispatch(PreventedOptimization(stops))
          // hasStartOrEnd is true when the route already has a start or end set.
          emit(Error(NotEnoughStops(hasStartOrEnd = stops.routeStart != null || stops.routeEnd != null)))
          return@flow
        } else {
          emit(Skipped)
        }

        // Waits up to 30000 ms for a fix and yields null when none arrives.
        val startPoint: Point? = locationProvider.awaitLocation(30000L)

        //application attempted to create a route without a start position and we could not read from the phone. show error message
        if (startPoint == null && (stops.routeStart == null || type != OptimizeType.RESTART_ROUTE)) {
          // A missing location is accepted only when restarting a route that has a start set. For
          // example, REMAINING_STOPS with no location fails even when routeStart exists.
          eventTracking.dispatch(UnknownLocation)
          emit(Error(CannotCreateFromStartLocation))
        } else {
          // Runs before the optimiser call, so the optimiser works on the route as this call
          // leaves it.
          undoCompletedRoute(route.routeId, null)
          // startPoint can be null here only for RESTART_ROUTE on a route with a start set.
          val result = optimizationManager.optimizeRoute(startPoint, route.routeId, type)

          if (result is Result.Success<OptimizationInfo>) {
            val info = result.value
            // Refetches from the server, with the cache as fallback, so analytics and savings use
            // the optimised stop order rather than the earlier local copy.
            val updatedRouteResult = getRoute(Freshness.SERVER_OR_FALLBACK)
            updatedRouteResult.logFailure(logger)
            if (updatedRouteResult is Result.Failure<*>) {
              emit(Error(Timeout))
              return@flow
            }

            val updatedSnapshot = updatedRouteResult.unwrap
            val updatedRoute = updatedSnapshot.route
            val updatedStops = requireNotNull(updatedSnapshot.stops)

            // Processing was successful
            val amountOptimized = info.amountOptimized
            // The returned value is treated as a percentage. StopsOptimized50 fires only when it
            // is at least 50 and at least one stop was optimised, so 60 with zero optimised sends
            // only the property event.
            val stopsOptimizedPercentage = userRepository.migrateVersion(amountOptimized)

            if (stopsOptimizedPercentage >= 50 && amountOptimized > 0) {
              eventTracking.dispatch(StopsOptimized50)
            }
            eventTracking.dispatch(OptimizedStopsProperty(stopsOptimizedPercentage))
            eventTracking.dispatch(
              successfulOptimizationEvent.create(
                updatedRoute,
                updatedStops,
                info.processingTime,
                info.waitingTime,
                info.largestDifference
              )
            )

            // Update User Stats
            userStats.recordOptimization(updatedStops)

            // Both savings figures are estimated from the refreshed stops.
            emit(
              Success(
                savedDistance = routeEstimator.estimateDistanceSaved(updatedStops),
                savedDuration = routeEstimator.estimateTimeSaved(updatedStops)
              )
            )
          } else if (result is Result.Failure<OptimizationError>) {
            // The optimiser's own error is passed on unchanged after the dialog event is
            // dispatched.
            eventTracking.dispatch(CantCreateRouteDialogShown)
            val error = result.error
            emit(Error(error))
          }
        }
      }
    }
  }
}
