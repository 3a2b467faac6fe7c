/*
 * Drives MarkAsDone end to end through the real GetActiveRouteSnapshot, GetActiveRoute,
 * UserInteractor, UpdateRoute, UndoOptimization and UndoCompletedRoute, with every repository,
 * host and tracker replaced by an in-memory fake. mark builds the whole graph for one stop, runs
 * the use case once inside runBlocking and returns its result. The stop repository fake appends
 * every written stop to saved, and the tracker appends every event to events. The tests read what
 * was written and counted, not only the return value. JUnit builds a new instance per test, so
 * saved and events start empty in each test.
 */
package com.veltavik.domain.interactors

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import app.di2.UserInteractor
import app.dispatch.DispatcherProvider
import app.error.logging.LogBroadcaster
import app.factory.AddedOrderComparator
import app.factory.OptimizedOrderComparator
import app.factory.StopComparators
import app.model.Route
import app.model.Stop
import app.model.User
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.SettingsRepository
import app.repository.StopRepository
import app.repository.StopStateStore
import app.result.ApiError
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MarkAsDoneTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val saved = mutableListOf<Stop>()
  private val events = mutableListOf<AnalyticsEvent>()

  /**
   * Returns a JDK dynamic proxy for interface T whose every method throws
   * UnsupportedOperationException carrying the method name. It is used as the delegate in object :
   * X by unused(), so only the overridden members work and any other call fails the test, naming
   * the method it reached. Proxy accepts only interfaces, so T must be one.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /** A collaborator that this path never calls, made without running its constructor. */
  private inline fun <reified T> untouched(): T {
    // sun.misc.Unsafe is reached by reflection through its static theUnsafe field, because it is
    // not part of the compile-time API.
    val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = field.get(null)
    // allocateInstance yields a T whose fields all hold their defaults (null, zero, false), so no
    // constructor logic or injected dependency is present in it.
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
  }

  private fun mark(stop: Stop, delivered: Boolean) = runBlocking {
    // The same scope is handed to UserInteractor, GetActiveRoute and GetActiveRouteSnapshot. It is
    // cancelled in the finally below, so whatever they launch in it ends with this call, even when
    // MarkAsDone throws.
    val scope = CoroutineScope(Dispatchers.Default)
    // activeRouteId is the routeId the route fake builds its route from, so the user's active
    // route matches the route the fakes return.
    val user = User(
      uid = "u1", name = null, email = null, phone = null, imageUrl = null, activeTeam = null,
      activeRouteId = routeId, subscription = null,
      settings = Settings(null, null, null, null, null, null, null, null, null, null, null),
      firstInstallTime = null, externalId = null, memberId = null, referringUserId = null,
    )
    val settings = object : SettingsRepository by unused() {
      override fun observeSettings() = flowOf(user)
    }
    val routes = object : RouteRepository by unused() {
      override fun observeRoute(routeId: RouteId) = flowOf(route(routeId))
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(route(routeId))
      override suspend fun updateRoute(route: Route, action: EditStopAction?) {}
    }
    // Every read answers with the single stop under test, whatever route is asked for. Every write
    // is kept in saved in call order, and the tests inspect saved.first().
    val stops = object : StopRepository by unused() {
      override fun observeStops(routeId: RouteId) = flowOf(listOf(stop))
      override suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop> = listOf(stop)
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { saved += stop }
    }
    // The host always hands out the same action object, and its await finishes at once, so nothing
    // waiting on the host suspends.
    val host = object : EditStopHost {
      private val action = object : EditStopAction {}
      override fun dispatch(action: EditStopAction) {}
      override fun currentAction() = action
      override suspend fun await() {}
    }
    val dispatchers = object : DispatcherProvider by unused() {
      override fun defaultDispatcher() = Dispatchers.Default
    }
    val updateRoute = UpdateRoute(routes, host, stops)
    val getUser = UserInteractor(scope, settings)
    // ValidateActiveRoute is allocated without its constructor, so this path must not rely on its
    // state.
    val snapshot = GetActiveRouteSnapshot(
      scope, GetActiveRoute(scope, getUser, routes, LogBroadcaster(emptySet()), untouched<ValidateActiveRoute>()),
      stops, StopComparators(AddedOrderComparator(), OptimizedOrderComparator()), dispatchers,
      UndoOptimization(updateRoute, unused()),
    )
    val stateStore = object : StopStateStore by unused() {
      override fun resetStop(stopId: StopId) {}
    }
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
    try {
      // MarkAsDone is constructed and invoked in one expression. Its value becomes mark's return
      // value through runBlocking.
      MarkAsDone(
        tracker, snapshot, stateStore, stops, host, unused(), unused(),
        UndoCompletedRoute(updateRoute, stops, host),
      )(stop, delivered, TrackedViaType.IN_APP)
    } finally {
      scope.cancel()
    }
  }

  @Test
  fun aDeliveredWaypointIsSavedSucceededAndTrackedWithOneCompletedEvent() {
    // A pending waypoint marked delivered must come out as follows: the first saved copy is
    // SUCCEEDED, DELIVERED_TO_RECIPIENT and tracked, and exactly one CompletedStop event is among
    // the events sent.
    val result = mark(stop(routeId, StopType.WAYPOINT, Attempt.PENDING), delivered = true)

    assertTrue(result.isOk)
    val done = saved.first()
    assertEquals(Attempt.SUCCEEDED, done.delivery.attempt)
    assertEquals(PackageState.DELIVERED_TO_RECIPIENT, done.delivery.state)
    assertTrue(done.tracked)
    assertEquals(1, events.count { it is DriverEvents.CompletedStop })
  }

  @Test
  fun aFailedAttemptOnAnAlreadyTrackedStopIsFailedOtherAndNotCountedAgain() {
    // This test starts from a waypoint that already succeeded and is tracked. Marking it not
    // delivered must save it as FAILED with FAILED_OTHER and send no CompletedStop event, because
    // the stop was counted before.
    mark(stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED).copy(tracked = true), delivered = false)

    val failed = saved.first()
    assertEquals(Attempt.FAILED, failed.delivery.attempt)
    assertEquals(PackageState.FAILED_OTHER, failed.delivery.state)
    assertEquals(0, events.count { it is DriverEvents.CompletedStop })
  }
}
