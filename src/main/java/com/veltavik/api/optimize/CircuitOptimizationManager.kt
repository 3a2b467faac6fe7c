/*
 * Runs a route optimization from start to finish. It checks connectivity, reads the locally stored
 * route, waits for the edit-stop host, sends an optimize request with limited retries, and then
 * watches the route in the repository until its stored state shows a new result or error. The
 * route read before sending is the baseline that every later emission is compared against, so it
 * must be read before the request goes out. Failures come back as OptimizationError values.
 * optimizeRoute additionally logs and tracks network, timeout and unknown failures.
 */
package com.veltavik.api.optimize

import analytics.EventDispatcher
import app.network.RoutingApi
import app.error.logging.LogBroadcaster
import app.factory2.AppConfigStore
import app.factory2.TrackingDependencies
import app.model.Route
import app.navigation.EditStopHost
import app.result.ApiError
import app.result.NetworkError
import app.network.ServerError
import app.optimize.OptimizationInfo
import app.optimize.RouteOptimizer
import app.repository.RouteRepository
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.getOrNull
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.api.requests.LocationsRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getLongOrNull
import com.veltavik.kit.extensions.getStringOrNull
import com.veltavik.kit.repository.Freshness
import connection.ConnectionMonitor
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * infoMapper supplies the duration renderer for result info. errorMapper supplies the dispatcher
 * and logger used for server-reported errors. eventTracking and logger serve only optimizeRoute.
 */
class CircuitOptimizationManager(
    private val routeRepository: RouteRepository,
    private val circuitApi: RoutingApi,
    private val authManager: AuthManager,
    private val infoMapper: AppConfigStore,
    private val errorMapper: TrackingDependencies,
    private val eventTracking: EventDispatcher,
    private val logger: LogBroadcaster,
    private val repositoryManager: EditStopHost,
    private val connectionHelper: ConnectionMonitor,
) : RouteOptimizer {

    /**
     * Delegates the work to optimizeInternal and only adds logging and analytics on the way out;
     * the result is returned unchanged.
     */
    override suspend fun optimizeRoute(
        point: Point?,
        routeId: RouteId,
        optimizeType: OptimizeType
    ): Result<OptimizationInfo, OptimizationError> {
        return optimizeInternal(point, routeId, optimizeType)
            .also {
                // Stop issues and the other server-reported types were already logged and tracked
                // in awaitResult, so the else branch adds nothing for them.
                when (it) {
                    is Result.Success -> {}
                    is Result.Failure -> {
                        when (val err = it.error) {
                            is OptimizationError.Network -> {
                                logger.logError(OptimizationException(err.exception))
                                eventTracking.dispatch(DriverEvents.OptimizationFailed("Network"))
                            }
                            is OptimizationError.Timeout -> {
                                logger.logError(OptimizationException("Timeout"))
                                eventTracking.dispatch(DriverEvents.OptimizationFailed("Timeout"))
                            }
                            is OptimizationError.Unknown -> {
                                logger.logError(OptimizationException(err.message))
                                eventTracking.dispatch(DriverEvents.OptimizationFailed("Unknown"))
                            }
                            else -> {}
                        }
                    }
                }
            }


    }

    /**
     * Returns the first emission that shows a change from the pre-submit snapshot. Unchanged
     * emissions map to null and are dropped by mapNotNull, so first() keeps waiting. If nothing
     * qualifies within 10 seconds, withTimeoutOrNull yields null, which becomes Timeout.
     */
    private suspend fun awaitResult(route: Route, routeId: RouteId) =
        withTimeoutOrNull(Duration.ofSeconds(10).toMillis()) {
            routeRepository.observeRoute(routeId)
                .mapNotNull { newRoute ->
                    val oldState = route.state
                    val newState = newRoute.state

                    // Missing timestamps count as EPOCH, so a first-ever optimization (old null,
                    // new set) still reads as newer.
                    val oldLastOpt = oldState.optimizedAt ?: Instant.EPOCH
                    val newLastOpt = newState.optimizedAt ?: Instant.EPOCH
                    // Either signal is enough. The state flip covers a first run, and an advanced
                    // optimizedAt covers re-optimizing a route that was already OPTIMIZED, where
                    // the state does not change.
                    val justCompleted = oldState.optimization != OptimizationState.OPTIMIZED &&
                            newState.optimization == OptimizationState.OPTIMIZED
                    val newlyOptimized = newLastOpt > oldLastOpt

                    // Successful optimization.
                    if (justCompleted || newlyOptimized) {
                        // Missing or non-numeric durations become Duration.ZERO, and missing
                        // counts become 0. Long counts are narrowed to Int.
                        val info = newRoute.optimizationInfo.orEmpty()
                        return@mapNotNull Result.Success(
                            OptimizationInfo(
                                processingTime = infoMapper.durationMapper
                                    .render(info["processingTime"] as? Number) ?: Duration.ZERO,
                                waitingTime = infoMapper.durationMapper
                                    .render(info["waitingTime"] as? Number) ?: Duration.ZERO,
                                largestDifference = info.getLongOrNull("largestGeocodingDifference")
                                    ?.toInt() ?: 0,
                                amountOptimized = info.getLongOrNull("amountOptimized")
                                    ?.toInt() ?: 0,
                            )
                        )
                    }

                    // Failed optimization.
                    val oldErrorAt = oldState.optimizationErroredAt ?: Instant.EPOCH
                    // The error is checked only after success, so an emission showing both a new
                    // optimization and a new error counts as success.
                    val newErrorAt = newState.optimizationErroredAt ?: Instant.EPOCH
                    val errorTimestampChanged = newErrorAt > oldErrorAt
                    if (errorTimestampChanged) {

                        // If the error timestamp advanced but the map is absent, the emission is
                        // skipped and the wait continues.
                        val errorMap = newRoute.optimizationError ?: return@mapNotNull null
                        val errorType = errorMap.getStringOrNull("type") ?: "Unknown"
                        // A stopId of "unknown" is treated the same as no stopId.
                        val stopId = errorMap
                            .getStringOrNull("stopId")
                            ?.takeIf { it != "unknown" }
                            ?.let { StopId(id = it, routeId = newRoute.routeId) }


                        // Every server-reported error type is tracked and logged here, before it
                        // is mapped.
                        errorMapper.eventTracking.dispatch(DriverEvents.OptimizationFailed(errorType))
                        errorMapper.logger.logError(OptimizationException(errorType))

                        // The stop-specific types need a stopId. For example, connection_not_found
                        // with stopId "unknown" falls through to Unknown("connection_not_found").
                        val err = when {
                            errorType == "connection_not_found" && stopId != null ->
                                OptimizationError.StopIssue.ConnectionNotFound(stopId)

                            errorType == "cannot_find_road" && stopId != null ->
                                OptimizationError.StopIssue.CannotFindRoad(stopId)

                            errorType == "problem_with_start_location" ->
                                OptimizationError.CannotCreateFromStartLocation

                            errorType == "bad_time_windows" ->
                                OptimizationError.BadTimeWindows

                            errorType == "cannot_create_route" -> OptimizationError.CannotCreateRoute

                            else -> OptimizationError.Unknown(errorType)
                        }

                        return@mapNotNull Result.Failure(err)
                    }
                    // Still waiting
                    null
                }
                .first()
        } ?: Result.Failure(OptimizationError.Timeout)


    private suspend fun optimizeInternal(
        point: Point?,
        routeId: RouteId,
        optimizeType: OptimizeType
    ): Result<OptimizationInfo, OptimizationError> {

        // Fails fast, before any reads or requests.
        if (!connectionHelper.isConnected) {
            return Result.Failure(OptimizationError.Network(TimeoutException("No active network connection")))
        }

        // LOCAL reads the stored copy. This is the baseline awaitResult compares against.
        val route = routeRepository.fetchRoute(routeId, Freshness.LOCAL).getOrNull()
            ?: return Result.Failure(OptimizationError.Unknown("Couldn't get route to optimize"))
        // A null result, including the 30-second timeout, is reported as a Network error. It is
        // not retried, because only submitRequest retries.
        val success = withTimeoutOrNull(30000L) {
            repositoryManager.await()
        }
        if (success == null) {
            return Result.Failure(OptimizationError.Network(TimeoutException("Couldn't sync to Firestore")))
        }


        // With no signed-in uid this throws IllegalStateException instead of returning a Failure.
        val userId = checkNotNull(authManager.getUid()) {
            "Optimization requires user"
        }
        val request = OptimizeRequest(
            userId = userId,
            project = "consumer",
            optimizationType = optimizeType,
            locations = LocationsRequest(
                current = point?.let {
                    // When point is null, the current location is simply left out of the request.
                    LocationsRequest.Location(latitude = it.latitude, longitude = it.longitude)
                }
            ),
        )

        // awaitResult runs only after a successful submit, so its 10-second window starts after
        // the request is accepted.
        return when (val submitResult = submitRequest(routeId, request)) {
            is Result.Success -> awaitResult(route, routeId)
            is Result.Failure -> submitResult
        }
    }

    private suspend fun submitRequest(
        routeId: RouteId,
        request: OptimizeRequest,
    ): Result<Unit, OptimizationError> {
        // The loop allows two attempts, and a third follows after it, so at most three requests
        // are sent.
        var retryDelay = 1000L
        var attemptCount = 0

        // Only network errors are retried; one last attempt follows the retries.
        while (attemptCount < 2) {
            attemptCount++
            val requestResult = sendRequest(routeId, request).toOptimizationFailure()
            // A success or a non-network failure is returned at once; only Network errors reach
            // the delay and retry.
            if (
                requestResult is Result.Success ||
                (requestResult is Result.Failure && requestResult.error !is OptimizationError.Network)
            ) {
                return requestResult
            }

            delay(retryDelay)
            // Doubling 1000 gives 2000, which is capped back to 1000, so every pause is one
            // second. The worst case is three sends with two one-second pauses.
            retryDelay = (retryDelay * 2.0).toLong().coerceAtMost(1000L)
        }

        // The final attempt's result is returned as is, whatever kind of failure it holds.
        return sendRequest(routeId, request).toOptimizationFailure()
    }

    private suspend fun sendRequest(
        routeId: RouteId,
        request: OptimizeRequest,
    ): Result<Unit, ApiError> {
        // Team routes go to the team endpoint keyed by teamId. All other collections use the
        // signed-in user's uid.
        return when (val collection = routeId.collection) {
            is RouteCollection.Team -> {
                circuitApi.optimizeTeamRoute(collection.teamId, routeId.id, request)
            }
            else -> {
                // Throws IllegalStateException when no user is signed in.
                val uid = checkNotNull(authManager.getUid()) { "Optimization requires user" }
                circuitApi.optimizeUserRoute(uid, routeId.id, request)
            }
        }
    }

    /**
     * NetworkError and ServerError both become Network, so server errors are retried as well. Any
     * other ApiError becomes Unknown, carrying the throwable's message or "Unknown error".
     */
    private fun Result<Unit, ApiError>.toOptimizationFailure(): Result<Unit, OptimizationError> =
        when (this) {
            is Result.Success -> this
            is Result.Failure -> Result.Failure(
                when (val error = this.error) {
                    is NetworkError -> OptimizationError.Network(error.cause)
                    is ServerError -> OptimizationError.Network(error.cause)
                    else -> OptimizationError.Unknown(error.throwable.message ?: "Unknown error")
                }
            )
        }
}

