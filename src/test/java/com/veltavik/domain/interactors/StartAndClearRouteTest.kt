/*
 * Each test wires a real interactor over recording fakes. routeRepo builds a RouteRepository whose
 * fetchRoute answers with a fixed kit Result and whose updateRoute appends to routes. The per-test
 * StopRepository and EditStopHost fakes record deletions, stop writes and dispatched actions.
 * ClearStops and MakeNextStop get an UpdateRoute built on the same fakes, so the route they write
 * lands in the same routes list. The assertions check which stops and routes were written, with
 * which action, and that the host saw exactly one dispatch.
 */
package com.veltavik.domain.interactors

import analytics.AnalyticsEvent
import analytics.EventDispatcher
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository
import app.result.ApiError
import app.result.NotFoundError
import com.github.michaelbull.result.Err
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import java.lang.reflect.Proxy

/** Starting a route (a kit result bound in kotlin-result's binding), clearing its stops and making a stop next (UpdateRoute under its callers' names). */
class StartAndClearRouteTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * The one action instance that every host fake returns from currentAction. assertSame checks
   * that the writes carry exactly this object.
   */
  private val hostAction = object : EditStopAction {}
  private val routes = mutableListOf<Pair<Route, EditStopAction?>>()
  private val deleted = mutableListOf<Pair<List<StopId>, EditStopAction?>>()
  private val dispatched = mutableListOf<EditStopAction>()

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /**
   * stored is returned unchanged by every fetchRoute call, so passing a Failure here drives the
   * read-error branch.
   */
  private fun routeRepo(stored: Result<Route, ApiError>) = object : RouteRepository by unused() {
    override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness) = stored
    override suspend fun updateRoute(route: Route, action: EditStopAction?) { routes += route to action }
  }

  @Test
  fun startingMarksTheStoredRouteStartedAndAFailedReadEndsWithItsErrorAndNoWrite() = runBlocking {
    // Here the route fake's read succeeds. The single written route must be marked started and
    // must carry a start time.
    val started = StartDrivingRoute(routeRepo(Result.Success(route(routeId))))(routeId)
    assertTrue(started.isOk)
    val (saved, _) = routes.single()
    assertTrue(saved.state.started)
    assertNotNull(saved.state.startedAt)

    // routes is shared by both halves of the test, so it is emptied before the failing case to
    // show that no write follows.
    routes.clear()
    val error = NotFoundError(null)
    // The repository returns a kit Result.Failure, while StartDrivingRoute's value is compared
    // with kotlin-result's Err holding the same error object. The error is therefore passed on
    // unchanged across the two result types.
    assertEquals(Err(error), StartDrivingRoute(routeRepo(Result.Failure(error)))(routeId))
    assertEquals(emptyList<Any>(), routes)
  }

  @Test
  fun clearingDoneStopsDeletesThemAndMarksTheRouteOptimizedUnderOneDispatchedAction() = runBlocking {
    // stop() derives ids from the stop type, so done gets StopId("WAYPOINT", routeId) and end gets
    // StopId("END", routeId). pending is given its own id so it does not collide with done.
    val done = stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED)
    val pending = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("p", routeId))
    val end = stop(routeId, StopType.END, Attempt.SUCCEEDED)
    // The stored state is CREATING with isTimeFixed true. The saved OPTIMIZED state and
    // isTimeFixed false asserted below therefore show that ClearStops changed both.
    val stored = route(routeId).copy(stopCount = 2, state = RouteState(optimization = OptimizationState.CREATING, isTimeFixed = true))
    val stopRepo = object : StopRepository by unused() {
      override suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop> = listOf(done, pending, end)
      override suspend fun deleteStops(stopIds: List<StopId>, editStopAction: EditStopAction?) { deleted += stopIds to editStopAction }
    }
    val host = object : EditStopHost by unused() {
      override fun currentAction() = hostAction
      override fun dispatch(action: EditStopAction) { dispatched += action }
    }
    val events = mutableListOf<AnalyticsEvent>()
    val tracker = object : EventDispatcher { override fun dispatch(event: AnalyticsEvent) { events += event } }
    val routeRepo = routeRepo(Result.Success(stored))

    // With onlyReused = true, only done (a succeeded waypoint) is expected to be deleted. The
    // succeeded END stop and the pending waypoint stay.
    ClearStops(stopRepo, UpdateRoute(routeRepo, host, stopRepo), tracker, host)(Stops(routeId, listOf(done, pending, end)), onlyReused = true)

    assertEquals(listOf(listOf(done.id) to hostAction), deleted)
    val (saved, action) = routes.single()
    assertSame(hostAction, action)
    // The deletion, the route write and the dispatch all use the host's current action, and the
    // host sees exactly one dispatch.
    assertEquals(listOf<EditStopAction>(hostAction), dispatched)
    // The batch is not written yet when the count is taken: two stored waypoints less the removed one.
    assertEquals(1, saved.stopCount)
    assertEquals(OptimizationState.OPTIMIZED, saved.state.optimization)
    assertFalse(saved.state.isTimeFixed)
    // ClearStops sends exactly one analytics event; its type is not checked.
    assertEquals(1, events.size)
  }

  @Test
  fun makingAStopNextPlacesItASecondBeforeTheNextStopAndSendsTheRouteBackToOptimizeInOneAction() = runBlocking {
    val ten = Instant.parse("2026-01-05T10:00:00Z")
    val start = stop(routeId, StopType.START, Attempt.PENDING)
    // next is the first pending waypoint after start and arrives at ten. Its nextStopArrivalTime
    // is set, but the expected time below is derived from arrivalTime alone.
    val next = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("a", routeId), arrivalTime = ten, nextStopArrivalTime = ten.plusSeconds(1800))
    val later = stop(routeId, StopType.WAYPOINT, Attempt.PENDING).copy(id = StopId("b", routeId))
    val updated = mutableListOf<Pair<Stop, EditStopAction?>>()
    val stopRepo = object : StopRepository by unused() {
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { updated += stop to editStopAction }
    }
    val host = object : EditStopHost by unused() {
      override fun currentAction() = hostAction
      override fun dispatch(action: EditStopAction) { dispatched += action }
    }
    val optimized = route(routeId).copy(state = RouteState(optimization = OptimizationState.OPTIMIZED, optimizedAt = ten))
    val routeRepo = routeRepo(Result.Success(optimized))

    // later is moved ahead of next. It must be saved at ten minus one second, one second before
    // next's arrival, with optimizationOrder FIRST.
    MakeNextStop(stopRepo, UpdateRoute(routeRepo, host, stopRepo), host).scheduleNextStop(Stops(routeId, listOf(start, next, later)), later)

    val (moved, stopAction) = updated.single()
    assertEquals(ten.minusSeconds(1), moved.arrivalTime)
    assertEquals(OptimizationOrder.FIRST, moved.optimizationOrder)
    val (saved, routeAction) = routes.single()
    // The route started OPTIMIZED with optimizedAt = ten. It must go back to CREATING with
    // optimizedAt cleared.
    assertEquals(OptimizationState.CREATING, saved.state.optimization)
    assertEquals(null, saved.state.optimizedAt)
    assertSame(hostAction, stopAction)
    assertSame(hostAction, routeAction)
    assertEquals(listOf<EditStopAction>(hostAction), dispatched)
  }
}
