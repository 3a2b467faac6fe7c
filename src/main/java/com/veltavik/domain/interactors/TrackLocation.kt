package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.domain.utils.LocationLogger
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.Route
import l5.TimedLocation
import m5.ConstraintSet
import m5.RouteChange
import m7.LocationProvider
import m7.LocationRequest
import org.threeten.bp.Instant
import s5.SetupRepository

/**
 * Support recording and uploading of locations.
 */
class TrackLocation(
  private val getActiveRoute: GetActiveRoute,
  private val locationProvider: LocationProvider,
  private val setupRepository: SetupRepository,
  private val locationLoggerFactory: LocationLogger.Factory,
  private val updateRoute: UpdateRoute,
) {

  private var locationLogger: LocationLogger? = null
  private val mutex = Mutex()

  /**
   * True if tracking is enabled for the active route.
   */
  suspend fun isTrackingEnabledForActiveRoute(): Boolean {
    // A failed or missing local lookup counts as tracking disabled rather than throwing.
    return getActiveRoute(Freshness.LOCAL).getOrNull()?.let {
      isTrackingAllowed(it)
    } ?: false
  }

  /**
   * Track location updates and route changes concurrently.
   */
  suspend fun trackLocationUpdates(callback: () -> Unit = {}) = mutex.withLock {
    // Holding the mutex for the whole collection means a second caller suspends until this flow
    // completes or the caller's coroutine is cancelled.
    getActiveRoute
      .observe()
      .distinctUntilChanged { old, new -> old.id == new.id && isTrackingAllowed(old) == isTrackingAllowed(new) }
      .collectLatest { route ->
        if (isTrackingAllowed(route)) {
          // coroutineScope ties both children to this route, so collectLatest cancels location
          // pushes and logging together when a different route or trackability arrives.
          coroutineScope {
            launch {
              // Push every new location to the route as a route change
              locationProvider
                .observe(LocationRequest.DEFAULT)
                .collectLatest { newLocation ->
                  updateRoute(
                    route.id,
                    changes = ConstraintSet(RouteChange.Location(TimedLocation(newLocation, Instant.now())))
                  )
                }
            }
            launch {
              // Keep a location logger for the current log setting and route, and let it track
              setupRepository.observeConfiguration()
                .map { it.locationLog }
                .distinctUntilChanged()
                .collectLatest { locationLog ->
                  if (locationLogger == null ||
                    locationLogger?.routeId != route.id ||
                    locationLogger?.log != locationLog
                  ) {
                    // The logger is rebuilt only when the route or the log setting changes;
                    // otherwise the existing one is reused and told to track again.
                    locationLogger = locationLoggerFactory.create(
                      log = locationLog,
                      routeId = route.id
                    )
                  }
                  locationLogger?.track()
                }
            }
          }
        } else {
          // Invoked on every emitted route that is not trackable, including the first one, so the
          // callback can run more than once.
          callback()
        }
      }
  }

  /**
   * Predicate to match routes that are in the "trackable" state.
   * A route is trackable if its settings are not locked and it either
   * belongs to a [RouteCollection.Team] or has its visibility set to [RouteVisibility.PUBLIC].
   */
  private fun isTrackingAllowed(route: Route) =
    when {
      // A locked route is never tracked, even when it belongs to a team or is public.
      route.settings.isLocked -> false
      route.collection is RouteCollection.Team<*> -> true
      else -> route.visibility == RouteVisibility.PUBLIC
    }
}
