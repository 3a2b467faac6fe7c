/*
 * Exposes the current user's active route both as a flow and as a one-shot fetch. The flow follows
 * the user's activeRouteId and switches to observing that route in the repository. It emits
 * non-null routes at once and calls validateActiveRoute when a route seen earlier stays missing
 * for a second. get either reads the first observed route or fetches the user and then the route
 * at the requested freshness, logging the outcome.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import app.result.ApiError
import app.result.NotFoundError
import extensions.logResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.error.logging.LogBroadcaster
import app.model.Route
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import app.repository.RouteRepository
import app.di2.UserInteractor

class GetActiveRoute(
  scope: CoroutineScope,
  private val getUser: UserInteractor,
  private val routeRepository: RouteRepository,
  private val logger: LogBroadcaster,
  private val validateActiveRoute: ValidateActiveRoute
): ResourceInteractor<Route>(scope) {

  private val validationDelayMillis = 1_000L

  override fun source(): Flow<Route> =
    getUser.observe()
      .distinctUntilChangedBy { it.activeRouteId }
      .flatMapLatest { user ->
        val routeId = user.activeRouteId
        when (routeId) {
          // Emitting null rather than nothing lets validateRouteChanges notice that the active
          // route was cleared.
          null -> flowOf(null)
          else -> routeRepository.observeRoute(routeId = routeId)
        }
      }
      .validateRouteChanges()

  suspend fun get(freshness: Freshness): Result<Route, ApiError> {
    // the first freshness level reads the observed route
    return if (freshness.ordinal == 0) {
      Success(observe().first())
    } else {
      val result = when (val idResult = getActiveRouteId(freshness)) {
        is Success -> {
          val routeId = idResult.value
          if (routeId == null) {
            // A user with no active route yields NotFoundError rather than a fetch.
            Failure(NotFoundError(null))
          } else {
            routeRepository.fetchRoute(routeId, freshness)
          }
        }
        is Failure -> idResult
      }
      result.logResult(logger, null)
      result
    }
  }

  private suspend fun getActiveRouteId(freshness: Freshness): Result<RouteId?, ApiError> =
    when (val userResult = getUser.fetchUser(freshness)) {
      is Success -> Success(userResult.value.activeRouteId)
      is Failure -> userResult
    }

  private fun Flow<Route?>.validateRouteChanges(): Flow<Route> =
    channelFlow {
      var previousRoute: Route? = null
      // collectLatest cancels the pending delay whenever a newer value arrives, so validation runs
      // only if the null persists for the full second.
      collectLatest { route ->
        // immediately update the flow
        if (route != null) send(route)
        // wait before checking whether the active route disappeared
        delay(validationDelayMillis)
        if (previousRoute != null && route == null) {
          validateActiveRoute()
        }
        // Holds the first non-null route that outlived the delay and never resets, so any later
        // lasting null triggers validation.
        previousRoute = previousRoute ?: route
      }
    }
}
