/*
 * Tests UndoCompletedRoute through a real UpdateRoute over recording fakes. undo serves a fixed
 * route and stop list, records every route and stop write with its action, and runs the use case
 * with an explicit action. The host is a throwing proxy, so the whole path must take its action
 * from the argument and never call the host. The file also holds the route and stop builders that
 * the other tests in this package share.
 */
package com.veltavik.domain.interactors

import app.model.Delivery
import app.model.Route
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository
import app.result.ApiError
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.core.entity.StopActivity
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

class UndoCompletedRouteTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * The action handed to UndoCompletedRoute. Both writes must carry this exact instance.
   */
  private val action = object : EditStopAction {}

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  private val routes = mutableListOf<Pair<Route, EditStopAction?>>()
  private val stopUpdates = mutableListOf<Pair<Stop, EditStopAction?>>()

  private fun undo(stored: Route, stops: List<Stop>) {
    val routeRepo = object : RouteRepository by unused() {
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(stored)
      override suspend fun updateRoute(route: Route, action: EditStopAction?) { routes += route to action }
    }
    val stopRepo = object : StopRepository by unused() {
      override suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop> = stops
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { stopUpdates += stop to editStopAction }
    }
    // Any call on this host throws UnsupportedOperationException. The explicit action must
    // therefore be all that UndoCompletedRoute and UpdateRoute need.
    val host = unused<EditStopHost>()
    runBlocking { UndoCompletedRoute(UpdateRoute(routeRepo, host, stopRepo), stopRepo, host)(routeId, action) }
  }

  @Test
  fun undoClearsTheVisitAndTheAttemptedEndStopsDeliveryUnderTheGivenAction() {
    // A completed route with a completion time, so the saved copy can show both fields cleared.
    val visited = route(routeId).copy(state = RouteState(completed = true, completedAt = Instant.EPOCH))
    val end = stop(routeId, StopType.END, Attempt.SUCCEEDED)
    // Of the succeeded waypoint and the succeeded END stop, only the END stop is expected to be
    // rewritten, with its delivery reset to a default Delivery().
    undo(visited, listOf(stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED), end))

    val (saved, routeAction) = routes.single()
    assertFalse(saved.state.completed)
    assertNull(saved.state.completedAt)
    assertSame(action, routeAction)
    val (clearedEnd, stopAction) = stopUpdates.single()
    assertEquals(end.id, clearedEnd.id)
    assertEquals(Delivery(), clearedEnd.delivery)
    assertSame(action, stopAction)
  }

  @Test
  fun aPendingEndStopIsLeftAsItIs() {
    // The default route is not completed, yet it is still written once. The pending END stop gets
    // no write.
    undo(route(routeId), listOf(stop(routeId, StopType.END, Attempt.PENDING)))
    assertEquals(1, routes.size)
    assertEquals(emptyList<Pair<Stop, EditStopAction?>>(), stopUpdates)
  }
}

/**
 * Minimal route for this package's tests: a default RouteState, stopCount 1 and Instant.EPOCH as
 * the last edit. Tests copy it to change the state or the stop count.
 */
internal fun route(routeId: RouteId) = Route(
  id = routeId, title = "Monday", state = RouteState(), lastEdited = Instant.EPOCH,
  skippedOptimization = false, planId = null, notified = false, defaultTimeAtStop = null,
  roundTrip = false, startTime = null, endTime = null, optimizationInfo = null,
  optimizationError = null, stopCount = 1, createdAt = null, startsAt = null,
  visibility = RouteVisibility.PRIVATE, optimizationFlags = null, packageLabelCount = 0,
  createdByRole = RouteCreatedByRole.DRIVER,
)

/**
 * Minimal stop for this package's tests. Its id is built from type.name, so two stops of the same
 * type in one route share an id, for example StopId("WAYPOINT", routeId), unless a test copies in
 * another id. The delivery carries the given attempt, stamped at Instant.EPOCH.
 */
internal fun stop(routeId: RouteId, type: StopType, attempt: Attempt) = Stop(
  id = StopId(type.name, routeId),
  address = GeocodedAddress("1 High St", "Town", null, null, null, Point(0.0, 0.0)),
  type = type,
  delivery = Delivery(attempt = attempt, attemptedAt = Instant.EPOCH),
  estimatedTimeAtStop = null, actualTimeAtStop = null, distanceFromPreviousStop = null,
  travelTimeFromPreviousStop = null, timeWindowEarliest = null, timeWindowLatest = null,
  arrivalTime = null, departureTime = null, tracked = false, optimized = false,
  nextStopArrivalTime = null, nextStopChosenTime = null, addedTime = Instant.EPOCH,
  skippedReason = null, previouslyDone = false, packageCount = null, placeInVehicle = null,
  lastEdited = Instant.EPOCH, optimizedAt = null, activity = StopActivity.DELIVERY, optimizationFlags = null,
  internalNavigationInfo = StopInternalNavigationInfo(null, null),
)
