/*
 * Builds FireRouteRepository and FireStopRepository by hand on one FireRepositoryManager and one
 * StopSnapshotMapper, then checks route duplication. A route with one delivered stop is copied
 * twice, once without and once with its progress. routes.updateStop creates the route,
 * stops.addStop adds its only stop, and routes.updateStopStatus returns each copy. Stops are read
 * back with Freshness.LOCAL.
 */
package com.veltavik.data.repository

import app.dispatch.DispatcherProvider
import app.duration.DurationConverter
import app.error.logging.LogBroadcaster
import app.firestore.mapper.AddressMapper
import app.firestore.mapper.AttemptMapper
import app.firestore.mapper.CreatedByRoleMapper
import app.firestore.mapper.InstantMapper
import app.firestore.mapper.LocalTimeMapper
import app.firestore.mapper.LocationUpdateMapper
import app.firestore.mapper.NavigatedTaskMapper
import app.firestore.mapper.OptimizationFlagsMapper
import app.firestore.mapper.OrderInfoMapper
import app.firestore.mapper.PackageStateMapper
import app.firestore.mapper.PlaceInVehicleMapper
import app.firestore.mapper.PlaceTypeMapper
import app.firestore.mapper.RecipientMapper
import app.firestore.mapper.RouteMapper
import app.firestore.mapper.RouteStateMapper
import app.firestore.mapper.TimeWindowExpansionMapper
import app.model.Delivery
import app.model.RouteDefaults
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopType
import com.veltavik.data.mapper.OptimizationOrderAndPriorityMapper
import com.veltavik.data.mapper.StopSnapshotMapper
import com.veltavik.kit.entity.Point
import com.veltavik.kit.fire.CountRecorder
import com.veltavik.kit.fire.FireBatchWriter
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.fire.RegistrationTracker
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
class FireRouteRepositoryTest {

  private val firestore = FirebaseFirestore.getInstance()
  private val instantMapper = InstantMapper()
  /**
   * Every dispatcher is Unconfined, so repository coroutines start on the calling thread instead
   * of being handed to another pool.
   */
  private val dispatchers = object : DispatcherProvider {
    override fun main() = Dispatchers.Unconfined
    override fun defaultDispatcher() = Dispatchers.Unconfined
    override fun mainImmediate() = Dispatchers.Unconfined
    override fun io() = Dispatchers.Unconfined
  }
  /**
   * Both repositories share this manager, so stop writes and route copies go through the same
   * batch-writer factory and dispatchers.
   */
  private val manager = FireRepositoryManager(
    firestore,
    { FireBatchWriter(firestore) },
    LogBroadcaster(emptySet()),
    dispatchers,
    object : CountRecorder { override fun record(count: Int) {} },
    object : RegistrationTracker {
      override fun add(registration: ListenerRegistration) {}
      override fun remove(registration: ListenerRegistration) {}
    },
  )
  /**
   * The route repository and the stop repository get this same instance, so both convert stop
   * documents with one set of field rules.
   */
  private val stopMapper = StopSnapshotMapper(
    instantMapper, AttemptMapper(instantMapper, PackageStateMapper()), RecipientMapper(), DurationConverter(),
    LocalTimeMapper(), AddressMapper(PlaceTypeMapper()), PlaceInVehicleMapper(), OrderInfoMapper(),
    OptimizationOrderAndPriorityMapper(), TimeWindowExpansionMapper(), NavigatedTaskMapper(instantMapper),
  )
  private val routes = FireRouteRepository(
    firestore,
    firestore.document("users/driver-dup"),
    firestore.collection("teams"),
    RouteMapper(RouteStateMapper(instantMapper), instantMapper, DurationConverter(), LocalTimeMapper(),
      OptimizationFlagsMapper(), CreatedByRoleMapper()),
    LocationUpdateMapper(instantMapper),
    manager,
    stopMapper,
    CreatedByRoleMapper(),
  )
  /**
   * The stop repository takes routes as an argument, so routes must be declared above it; Kotlin
   * initialises properties in declaration order.
   */
  private val stops = FireStopRepository(stopMapper, manager, routes, dispatchers)

  @Test
  fun duplicatingARouteKeepsTheDeliveriesOnlyWhenAskedTo() = runBlocking {
    val startsAt = Instant.ofEpochSecond(1_700_000_000)
    // Called with the collection, a title, route defaults, two counts and a start instant,
    // updateStop returns the new route whose routeId the rest of the test uses.
    val route = routes.updateStop(
      RouteCollection.Default, "Monday", RouteDefaults(false, null, null, null, null), 1, 1, startsAt, null,
    )
    val added = stops.addStop(
      route.routeId, GeocodedAddress("1 Main St", "", PlaceId("p-1"), null, "US", Point(51.5, -0.1)),
      StopType.WAYPOINT, "", "A-1", startsAt, "", null,
    )
    val delivered = Delivery(attempt = Attempt.SUCCEEDED, attemptedAt = startsAt, state = PackageState.DELIVERED_TO_RECIPIENT)
    // The stop is marked SUCCEEDED before duplicating, so the two copies differ only in whether
    // that delivery is carried over.
    stops.updateStop(added.copy(delivery = delivered), null)

    val fresh = routes.updateStopStatus(route.routeId, "Monday again", startsAt, false)
    // The last argument decides whether stops keep their delivery: fresh passes false, kept passes
    // true, and both copy the same source route.
    val kept = routes.updateStopStatus(route.routeId, "Monday, as driven", startsAt, true)

    assertEquals("Monday again", fresh.title)
    assertFalse(fresh.state.distributed)
    // A copy without progress comes back undistributed and in OptimizationState.CREATING.
    assertEquals(OptimizationState.CREATING, fresh.state.optimization)
    assertEquals(listOf(Attempt.PENDING), stops.fetchStops(fresh.routeId, Freshness.LOCAL).map { it.delivery.attempt })
    // Whole Delivery objects are compared, so with progress the attempt, its time and its package
    // state all survive, not just the attempt.
    assertEquals(listOf(delivered), stops.fetchStops(kept.routeId, Freshness.LOCAL).map { it.delivery })
    // The original route keeps its delivery.
    assertEquals(listOf(Attempt.SUCCEEDED), stops.fetchStops(route.routeId, Freshness.LOCAL).map { it.delivery.attempt })
  }
}
