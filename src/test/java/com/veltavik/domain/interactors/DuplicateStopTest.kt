/*
 * Runs DuplicateStop over a real CreateStop and UpdateRoute whose repositories are fakes written
 * by hand. Only the methods the flow should call are implemented, and every other interface method
 * throws. DuplicateStop reads the template stop, CreateStop adds a copy through addStop, and the
 * route's packageLabelCount is raised and saved through updateRoute. The added and savedRoutes
 * lists record those calls for the assertions.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import app.di2.StopFetcher
import app.error.logging.LogBroadcaster
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository
import app.result.ApiError
import app.result.NotFoundError
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.runBlocking
import labels.PackageLabelGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Instant
import places.PlaceManager
import java.lang.reflect.Proxy

class DuplicateStopTest {
  private val routeId = RouteId("r1", RouteCollection.Default)
  private val template = stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED)
  /**
   * Each addStop call records its first five arguments here.
   */
  private val added = mutableListOf<List<Any?>>()
  private val savedRoutes = mutableListOf<Route>()

  /**
   * Creates a dynamic proxy for interface T whose every method throws
   * UnsupportedOperationException naming the method, so an unexpected call shows which method the
   * flow reached.
   */
  private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
    T::class.java.classLoader, arrayOf(T::class.java)
  ) { _, m, _ -> throw UnsupportedOperationException(m.name) } as T

  private fun duplicate(stored: Result<Stop, ApiError>): Result<Stop, ApiError> {
    // Kotlin's by delegation keeps the overrides below and sends every other StopRepository call
    // to the throwing proxy.
    val stopRepo = object : StopRepository by unused() {
      override suspend fun fetchStop(stopId: StopId, freshness: Freshness) = stored
      override suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop> = listOf(template)
      override suspend fun addStop(
        routeId: RouteId, address: Address, type: StopType, profileId: String, enablingId: String,
        estimatedTimeAtStop: Instant, deliveryField: String, editStopAction: EditStopAction?,
      ): Stop {
        added += listOf(routeId, address, type, profileId, enablingId)
        // The returned copy keeps the template's other fields but takes the id "copy" and the
        // address and type that were passed in.
        return template.copy(id = StopId("copy", routeId), address = address, type = type)
      }
    }
    val routeRepo = object : RouteRepository by unused() {
      // The route starts with a packageLabelCount of 4, and the copy's label is derived from it.
      override suspend fun fetchRoute(routeId: RouteId, freshness: Freshness): Result<Route, ApiError> =
        Result.Success(route(routeId).copy(packageLabelCount = 4))
      override suspend fun updateRoute(route: Route, action: EditStopAction?) { savedRoutes += route }
    }
    val places = object : PlaceManager by unused() {
      override fun createLookupSession(type: StopType) = PlaceLookupSession(null)
    }
    val host = object : EditStopHost {
      private val action = object : EditStopAction {}
      override fun dispatch(action: EditStopAction) {}
      override fun currentAction() = action
      override suspend fun await() {}
    }
    val events = object : EventDispatcher { override fun dispatch(event: analytics.AnalyticsEvent) {} }
    val createStop = CreateStop(
      stopRepo, UpdateRoute(routeRepo, host, stopRepo), places, events, host, PackageLabelGenerator(),
      routeRepo, LogBroadcaster(emptySet()),
    )
    // DuplicateStop is asked to copy template.id; fetchStop ignores the id and answers with the
    // given stored result.
    return runBlocking { DuplicateStop(createStop, StopFetcher(stopRepo), routeRepo)(template.id) }
  }

  @Test
  fun theCopyTakesTheAddressAndTypeOnTheSameRouteWithTheNextPackageLabel() {
    val result = duplicate(Result.Success(template))

    assertTrue(result is Result.Success)
    // The copy has the same route, the template's address and the WAYPOINT type. The fourth
    // recorded argument is empty, and the fifth is a space followed by 5, one past the route's
    // count of 4.
    assertEquals(listOf(listOf(routeId, template.address, StopType.WAYPOINT, "", " 5")), added)
    // updateRoute was called exactly once, with the count raised from 4 to 5.
    assertEquals(5, savedRoutes.single().packageLabelCount)
  }

  @Test
  fun aStopThatCannotBeReadIsNotCopied() {
    val failure = Result.Failure(NotFoundError(null))
    // The failure from fetchStop is returned unchanged.
    assertEquals(failure, duplicate(failure))
    // Nothing was added, so a failed read ends the flow before CreateStop adds anything.
    assertEquals(emptyList<List<Any?>>(), added)
  }
}
