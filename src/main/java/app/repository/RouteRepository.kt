/*
 * Defines route storage as suspend one-shot calls plus Flow streams that keep emitting. Fetches
 * take a Freshness, and some wrap their outcome in Result2 with ApiError while others return the
 * plain value. Most writes accept an optional EditStopAction that defaults to null, so callers can
 * omit it.
 */
package app.repository

import app.result.ApiError
import app.api.InstantRange
import app.model.LastKnownLocation
import app.model.Route
import app.model.RouteDefaults
import app.navigation.EditStopAction
import com.veltavik.kit.result.Result2
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface RouteRepository {

    /**
     * Returns the Route directly, with no Result2, unlike fetchRoute below.
     */
    suspend fun refreshRoute(routeId: RouteId): Route

    suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result2<Route, ApiError>

    fun observeRoute(routeId: RouteId): Flow<Route>

    /**
     * The same filter and agedOff pair is taken by observeRoutes, which gives the streaming form
     * of this query.
     */
    suspend fun fetchRoutes(
        filter: RouteCollection,
        agedOff: Int,
        freshness: Freshness
    ): Result2<List<Route>, ApiError>

    fun observeRoutes(filter: RouteCollection, agedOff: Int): Flow<List<Route>>

    suspend fun archiveRoute(routeId: RouteId, editStopAction: EditStopAction? = null)

    /**
     * This is not a suspend function, unlike the other write calls here.
     */
    fun deleteRoute(routeId: RouteId): Any

    suspend fun getRoute(routeId: RouteId, filter: RouteCollection): Route

    suspend fun finishRoute(routeId: RouteId, editStopAction: EditStopAction? = null)

    suspend fun updateRouteNote(routeId: RouteId, note: String)

    suspend fun saveRoute(
        filter: RouteCollection,
        timeRange: InstantRange
    ): Result2<List<Route>, ApiError>

    /**
     * The stop is named by a plain String rather than StopId, and the updated Route is returned.
     */
    suspend fun updateStopStatus(
        routeId: RouteId, stopId: String, instant: Instant, isLegacy: Boolean
    ): Route

    /**
     * Takes the route id as a raw String, unlike the RouteId used by the other methods, and
     * returns the route as written (CreateRoute creates a route through it).
     */
    suspend fun updateStop(
        filter: RouteCollection,
        routeId: String,
        routeDefaults: RouteDefaults,
        oldInterval: Int,
        newInterval: Int,
        priority: Instant,
        editStopAction: EditStopAction? = null
    ): Route

    suspend fun updateRoute(route: Route, action: EditStopAction? = null)

    /**
     * This is a plain call that records a LastKnownLocation as the route's sync state.
     */
    fun setRouteSyncState(id: RouteId, state: LastKnownLocation)
}
