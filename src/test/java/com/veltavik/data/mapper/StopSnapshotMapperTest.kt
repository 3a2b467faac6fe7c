/*
 * Round-trips a Stop through StopSnapshotMapper. convertBack turns the Stop into a Firestore field
 * map, the map is written to a stop document, and fromSnapshot rebuilds the Stop from the stored
 * snapshot and the StopId. A second test writes a map by hand with older field names and sentinel
 * values to check how fromSnapshot reads them. The mapper is built from its sub-mappers, and one
 * InstantMapper is shared by the mapper, the attempt mapper and the navigated-task mapper.
 */
package com.veltavik.data.mapper

import android.net.Uri
import app.duration.DurationConverter
import app.firestore.mapper.AddressMapper
import app.firestore.mapper.AttemptMapper
import app.firestore.mapper.InstantMapper
import app.firestore.mapper.LocalTimeMapper
import app.firestore.mapper.NavigatedTaskMapper
import app.firestore.mapper.OrderInfoMapper
import app.firestore.mapper.PackageStateMapper
import app.firestore.mapper.PlaceInVehicleMapper
import app.firestore.mapper.PlaceTypeMapper
import app.firestore.mapper.RecipientMapper
import app.firestore.mapper.TimeWindowExpansionMapper
import app.model.Delivery
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.units.Distance
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.FleetTaskId
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.DistanceUnit
import com.veltavik.kit.entity.Point
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

@RunWith(RobolectricTestRunner::class)
class StopSnapshotMapperTest {

  /**
   * One shared instance, so the instants of the stop, its attempt and its navigation info are all
   * converted the same way.
   */
  private val instantMapper = InstantMapper()
  private val mapper = StopSnapshotMapper(
    instantMapper,
    AttemptMapper(instantMapper, PackageStateMapper()),
    RecipientMapper(),
    DurationConverter(),
    LocalTimeMapper(),
    AddressMapper(PlaceTypeMapper()),
    PlaceInVehicleMapper(),
    OrderInfoMapper(),
    OptimizationOrderAndPriorityMapper(),
    TimeWindowExpansionMapper(),
    NavigatedTaskMapper(instantMapper),
  )

  private val firestore = FirebaseFirestore.getInstance()

  /** Stores [data] as a stop document and reads it back through the mapper. */
  private fun readBack(id: StopId, data: Map<String, Any?>): Stop {
    // The document path is built from the StopId's route id and stop id under a fixed user.
    val document = firestore.document("users/u1/routes/${id.routeId.id}/stops/${id.id}")
    // The in-memory store completes its tasks at once.
    document.set(data)
    // fromSnapshot receives the StopId alongside the snapshot, because the document path carries
    // no RouteCollection.
    return mapper.fromSnapshot(document.get().result, id)
  }

  @Test
  fun aStopSurvivesAWriteAndAReadAndItsPathIsAStandardEncodedPolyline() {
    val id = StopId("s1", RouteId("r1", RouteCollection.Default))
    // Nearly every field is set, with nulls and values mixed, so a field dropped by convertBack or
    // misread by fromSnapshot breaks the equality check below.
    val stop = Stop(
      id = id,
      address = GeocodedAddress("1 Main St", "Springfield", PlaceId("p-1"), "1 Main St, Springfield", "US", Point(51.5, -0.1)),
      type = StopType.WAYPOINT,
      delivery = Delivery(
        attempt = Attempt.SUCCEEDED,
        attemptedAt = Instant.ofEpochSecond(1_600_000_100),
        state = PackageState.DELIVERED_TO_SAFE_PLACE,
        photoUrls = listOf(Uri.parse("https://photos.example/a.jpg")),
      ),
      estimatedTimeAtStop = Duration.ofMinutes(3),
      actualTimeAtStop = null,
      distanceFromPreviousStop = Distance(1200, DistanceUnit.Meters),
      travelTimeFromPreviousStop = Duration.ofSeconds(95),
      timeWindowEarliest = LocalTime.of(9, 0),
      timeWindowLatest = null,
      arrivalTime = Instant.ofEpochSecond(1_600_000_000),
      departureTime = null,
      tracked = true,
      optimized = true,
      polyline = listOf(Point(38.5, -120.2), Point(40.7, -120.95), Point(43.252, -126.453)),
      notes = "Leave at the back door",
      nextStopArrivalTime = null,
      nextStopChosenTime = null,
      addedTime = Instant.ofEpochSecond(1_500_000_000),
      skippedReason = SkippedReason.IMPOSSIBLE_TIME_WINDOW,
      optimizationOrder = OptimizationOrder.FIRST,
      previouslyDone = false,
      packageCount = 2,
      placeInVehicle = null,
      lastEdited = Instant.ofEpochSecond(1_600_000_200),
      optimizedAt = null,
      optimizationFlags = null,
      packageLabel = "A-1",
      internalNavigationInfo = StopInternalNavigationInfo(navigatedAt = null, taskId = FleetTaskId("task-1")),
    )

    // convertBack yields the map that is written as is; its polyLineString entry holds the whole
    // path in one string.
    val data = mapper.convertBack(stop)
    // The example path of the encoded polyline format.
    assertEquals("_p~iF~ps|U_ulLnnqC_mqNvxq`@", data["polyLineString"])
    val read = readBack(id, data)
    // The original polyline is swapped in before comparing, because decoded doubles may differ in
    // their last bits while every other field must match exactly.
    assertEquals(stop, read.copy(polyline = stop.polyline))
    // The path comes back to within the format's 1e-5 degree step.
    assertEquals(stop.polyline.size, read.polyline.size)
    stop.polyline.zip(read.polyline).forEach { (written, back) ->
      assertEquals(written.latitude, back.latitude, 1e-9)
      assertEquals(written.longitude, back.longitude, 1e-9)
    }
  }

  @Test
  fun anOlderDocumentReadsItsDoneFlagAsSucceededAndAsapPriorityAsFirst() {
    val id = StopId("s2", RouteId("r2", RouteCollection.Default))
    // The map holds only older fields: a done flag with doneTime in epoch seconds, a numeric
    // priority, and -1 where a distance or time window is absent.
    val stop = readBack(
      id,
      mapOf(
        "addressLineOne" to "2 High St", "latitude" to 51.0, "longitude" to 0.5,
        "type" to "stop", "done" to true, "doneTime" to 1_600_000_000L,
        "priority" to 4L, "distanceMeters" to -1L, "timeWindowEarliestTime" to -1L,
        "polyLineString" to "",
      ),
    )
    // done set to true is read as a SUCCEEDED attempt, and doneTime becomes attemptedAt.
    assertEquals(Attempt.SUCCEEDED, stop.delivery.attempt)
    assertEquals(Instant.ofEpochSecond(1_600_000_000), stop.delivery.attemptedAt)
    // Priority 4 is the value read as OptimizationOrder.FIRST.
    assertEquals(OptimizationOrder.FIRST, stop.optimizationOrder)
    // A -1 in distanceMeters or timeWindowEarliestTime is read as no value, so the field is null
    // rather than negative.
    assertEquals(null, stop.distanceFromPreviousStop)
    assertEquals(null, stop.timeWindowEarliest)
    // An empty polyLineString decodes to an empty path, not an error.
    assertEquals(emptyList<Point>(), stop.polyline)
  }
}
