/*
 * Produces a stream of snapshots of the active route with its stops sorted, plus a one-shot
 * lookup. Stop observation restarts only when the route ID changes. Each route change is paired
 * with the current stops, or with a loading marker while the stops are being fetched. Missing
 * start and end times are then filled in from the stops, and the stream is debounced and sampled.
 * The lookup either waits on that stream or fetches the route and stops at the requested
 * freshness.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stops
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.map
import diff.RouteDiffer
import app.dispatch.DispatcherProvider
import app.result.ApiError
import app.factory.StopComparators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*
import app.model.Route
import app.model.Stop
import app.repository.StopRepository
import app.route.RouteSnapshot

class GetActiveRouteSnapshot(
    scope: CoroutineScope,
    private val getActiveRoute: GetActiveRoute,
    private val stopRepository: StopRepository,
    private val stopsSorter: StopComparators,
    private val dispatcherProvider: DispatcherProvider,

    private val undoOptimization: UndoOptimization
) : ResourceInteractor<RouteSnapshot>(scope) {
    /** The active route's snapshots, shared between observers. */
    val activeRoute: Flow<RouteSnapshot> get() = observe()

    override fun source(): Flow<RouteSnapshot> {
        // Outlives single emissions so the debounce can compare each route with the last snapshot
        // that got through it.
        var lastRouteSnapshot: RouteSnapshot? = null
        // flatMapLatest cancels the previous route's stop stream, so stops from an old route never
        // pair with a new one.
        val stopObservable = getActiveRoute.observe()
            .distinctUntilChangedBy { it.routeId }
            .flatMapLatest { route ->
                stopRepository.observeStops(route.routeId)
                    .map<Collection<Stop>, Iterable<Stop>?> { it }
                    // null marks that the stops of a newly selected route are still loading
                    .onStart { emit(null) }
            }
        return getActiveRoute.observe()
            .combine(stopObservable, ::Pair)
            .map { (route, stops) ->
                val previousStops = lastStops
                if (stops != null) {
                    RouteSnapshot(route, sortStops(route, stops).also { lastStops = it }, loading = false)
                } else {
                    // Reuses the cached stops when they belong to this route, for example when
                    // switching back to it before another route's stops have arrived.
                    if (previousStops?.routeId == route.routeId) {
                        RouteSnapshot(route, previousStops!!, loading = false)
                    } else {
                        RouteSnapshot(route, stops = null, loading = true)
                    }
                }
            }
            .map { routeSnapshot ->
                routeSnapshot.withStopTimes()
            }
            .debounce { routeSnapshot ->
                if (RouteDiffer.diff(lastRouteSnapshot?.route, routeSnapshot.route).optimizationChanged) {
                    200
                } else {
                    0
                }
            }
            .onEach { lastRouteSnapshot = it }
            .sample(10)
            .flowOn(dispatcherProvider.defaultDispatcher())
    }

    suspend operator fun invoke(freshness: Freshness): Result<RouteSnapshot, ApiError> = get(freshness)

    suspend fun get(freshness: Freshness): Result<RouteSnapshot, ApiError> {
        return when (freshness) {
            // Waits for the first snapshot of the shared stream whose stops have finished loading.
            Freshness.NOT_REQUIRED -> Success(observe().filterNot { it.loading }.first())
            else -> {
                // A failed route result passes through unchanged, and stops are fetched only on
                // success.
                getActiveRoute.get(freshness).map { route ->
                    val stops = stopRepository.fetchStops(
                        route.routeId,
                        freshness
                    )
                    RouteSnapshot(route, sortStops(route, stops), loading = false).withStopTimes()
                }
            }
        }
    }

    private fun RouteSnapshot.withStopTimes(): RouteSnapshot {
        // A snapshot that is still loading has no stops to derive times from, so it is returned as
        // is.
        val stops = stops ?: return this
        val route = route
        return RouteSnapshot(
            route = route.copy(
                startTime = route.startTime ?: stops.firstStop()?.timeWindowEarliest,
                endTime = route.endTime ?: stops.lastStop()?.timeWindowLatest
            ),
            stops = stops,
            loading = false
        )
    }

    private fun sortStops(
        route: Route,
        allStops: Iterable<Stop>
    ): Stops {
        // Added order is used only if the route is not completed and was optimized no later than
        // its last undo time. Otherwise, including when optimizedAt is null, optimized order is
        // used.
        val optimizedRoute = !route.state.isCompleted && route.state.optimizedAt != null &&
            route.state.optimizedAt!! <= undoOptimization.lastUndonePreference(route.routeId).get()
        val comparator = if (optimizedRoute) {
            stopsSorter.addedOrderComparator
        } else {
            stopsSorter.optimizedOrderComparator
        }
        return Stops(
            routeId = route.routeId,
            stops = allStops.sortedWith(comparator)
        )
    }

    /**
     * Written only by the stream built in source, keyed by the routeId stored in Stops.
     */
    private var lastStops: Stops? = null
}
