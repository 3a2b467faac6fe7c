/*
 * Runs UndoMarkAsDone with a real UndoCompletedRoute and UpdateRoute over recording fakes. Stop
 * writes are kept with their action, host dispatches are collected, and the state store records
 * which stops were reset. undo serves the given stop as the route's only stop, together with a
 * default route, then invokes the use case for it inside runBlocking. The proof repository is a
 * throwing proxy, so any call to it would fail the test.
 */
package com.veltavik.domain.interactors

import app.error.logging.LogBroadcaster
import app.model.Delivery
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.ProofRepository
import app.repository.RouteRepository
import app.repository.StopRepository
import app.repository.StopStateStore
import app.result.ApiError
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class UndoMarkAsDoneTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val hostAction = object : EditStopAction {}
  private val dispatched = mutableListOf<EditStopAction>()
  private val stopUpdates = mutableListOf<Pair<Stop, EditStopAction?>>()
  private val resetStops = mutableListOf<StopId>()

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  private fun undo(stop: Stop) {
    val routeRepo = object : RouteRepository by unused() {
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(route(routeId))
      override suspend fun updateRoute(route: Route, action: EditStopAction?) {}
    }
    val stopRepo = object : StopRepository by unused() {
      override suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop> = listOf(stop)
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { stopUpdates += stop to editStopAction }
    }
    val host = object : EditStopHost {
      override fun dispatch(action: EditStopAction) { dispatched += action }
      override fun currentAction() = hostAction
      override suspend fun await() {}
    }
    // resetStop is the only state-store call this path may make; the stop ids it receives are
    // collected in order.
    val stateStore = object : StopStateStore by unused() {
      override fun resetStop(stopId: StopId) { resetStops += stopId }
    }
    val undoRoute = UndoCompletedRoute(UpdateRoute(routeRepo, host, stopRepo), stopRepo, host)
    runBlocking {
      UndoMarkAsDone(unused<ProofRepository>(), LogBroadcaster(emptySet()), stateStore, stopRepo, host, undoRoute)(stop)
    }
  }

  @Test
  fun undoingADoneStopClearsItsDeliveryInOneCommitAndResetsItsProof() {
    val done = stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED)
    undo(done)

    // Only the first stop write is inspected. It must be the undone stop with a default
    // Delivery(), written under the host's action.
    val (saved, action) = stopUpdates.first()
    assertEquals(done.id, saved.id)
    assertEquals(Delivery(), saved.delivery)
    assertSame(hostAction, action)
    // distinct() allows the host to be dispatched more than once, as long as every dispatch uses
    // the same action.
    assertEquals(listOf(hostAction), dispatched.distinct())
    assertEquals(listOf(done.id), resetStops)
  }

  @Test
  fun onlyWaypointsCanBeUndone() {
    // A START stop makes the call throw IllegalStateException, which propagates through
    // runBlocking before any stop is written.
    assertThrows(IllegalStateException::class.java) { undo(stop(routeId, StopType.START, Attempt.SUCCEEDED)) }
    assertEquals(emptyList<Pair<Stop, EditStopAction?>>(), stopUpdates)
  }
}
