/*
 * Calls the top-level markStopAndRoute directly with two recording fakes. Each stop write and each
 * route write is kept together with the action it came with. This lets the tests check what was
 * written and that both writes share the one action passed in.
 */
package com.veltavik.domain.interactors

import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

class MarkStopAndRouteTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  /**
   * A single action object. assertSame below checks identity, so the writes must pass on this
   * exact instance.
   */
  private val action = object : EditStopAction {}
  private val routes = mutableListOf<Pair<Route, EditStopAction?>>()
  private val stops = mutableListOf<Pair<Stop, EditStopAction?>>()

  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  /**
   * mark accepts a null stop, which the second test relies on. Only updateRoute and updateStop are
   * overridden, so any other repository call throws.
   */
  private fun mark(stop: Stop?, route: Route) = runBlocking {
    val routeRepo = object : RouteRepository by unused() {
      override suspend fun updateRoute(route: Route, action: EditStopAction?) { routes += route to action }
    }
    val stopRepo = object : StopRepository by unused() {
      override suspend fun updateStop(stop: Stop, editStopAction: EditStopAction?) { stops += stop to editStopAction }
    }
    markStopAndRoute(stop, routeRepo, stopRepo, route, action)
  }

  @Test
  fun theStopIsSavedDeliveredAndTrackedAndTheRouteUnderTheSameAction() {
    val pending = stop(routeId, StopType.END, Attempt.PENDING)
    val route = route(routeId)
    mark(pending, route)

    val (saved, stopAction) = stops.single()
    assertEquals(PackageState.DELIVERED_TO_RECIPIENT, saved.delivery.state)
    assertEquals(Attempt.SUCCEEDED, saved.delivery.attempt)
    // stop() stamps attemptedAt with Instant.EPOCH, so a different value shows that marking set a
    // new attempt time.
    assertNotEquals(pending.delivery.attemptedAt, saved.delivery.attemptedAt)
    assertTrue(saved.tracked)
    assertSame(action, stopAction)
    assertEquals(listOf(route to action), routes)
  }

  @Test
  fun withoutAStopOnlyTheRouteIsSaved() {
    // With a null stop no stop write happens, yet the route is still written exactly once.
    mark(null, route(routeId))
    assertEquals(emptyList<Pair<Stop, EditStopAction?>>(), stops)
    assertEquals(1, routes.size)
  }
}
