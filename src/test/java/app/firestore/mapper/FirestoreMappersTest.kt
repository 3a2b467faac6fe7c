/*
 * Round-trips values through the Firestore mappers, where convertBack produces the stored form and
 * convert reads it back. The tests also check the exact stored forms and how missing or unknown
 * data is read. Across the mappers, unset times are stored as -1, and unknown names fall back to a
 * fixed value or null instead of failing.
 */
package app.firestore.mapper

import app.model.StopInternalNavigationInfo
import com.veltavik.core.entity.FleetTaskId
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.PlaceTypes
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

class FirestoreMappersTest {

    @Test
    fun addressesKeepTheirPlaceTypesAndAPlaceholderPositionReadsAsASearchTokenAddress() {
        val mapper = AddressMapper(PlaceTypeMapper())
        val geocoded = GeocodedAddress(
            "1 Main St", "Springfield", PlaceId("p-1", listOf(PlaceTypes("street_address"), PlaceTypes("premise"))),
            "1 Main St, Springfield", "US", Point(51.5, -0.1),
        )
        // Both place types survive the round trip, in the same order.
        assertEquals(geocoded, mapper.convert(mapper.convertBack(geocoded)))

        // With latitude 0.0, longitude -1.0 and a search token, the stored map reads as a
        // TokenAddress rather than a GeocodedAddress.
        val stored = mapOf(
            "addressLineOne" to "High St", "latitude" to 0.0, "longitude" to -1.0,
            "placeId" to "p-2", "placeTypes" to listOf("route", 7), "searchToken" to "tok",
        )
        // The missing second line reads as an empty string, and the non-string place type 7 is
        // dropped.
        assertEquals(TokenAddress("High St", "", PlaceId("p-2", listOf(PlaceTypes("route"))), null, "tok"), mapper.convert(stored))
    }

    @Test
    fun packageStatesSurviveAWriteAndReadAndUnknownNamesReadAsUnattempted() {
        val mapper = PackageStateMapper()
        for (state in PackageState.values()) {
            assertEquals(state, mapper.convert(mapper.convertBack(state)))
        }
        // States are stored as lowercase snake-case names.
        assertEquals("failed_not_home", mapper.convertBack(PackageState.FAILED_NOT_HOME))
        assertEquals(PackageState.UNATTEMPTED, mapper.convert("lost_in_transit"))
    }

    @Test
    fun timeOfDayIsStoredAsSecondsWithMinusOneForNone() {
        val mapper = LocalTimeMapper()
        assertEquals(-1L, mapper.convertBack(null))
        assertNull(mapper.convert(-1L))
        assertNull(mapper.convert(null))
        // 9:30 is 9 × 3600 + 30 × 60 = 34,200 seconds since midnight.
        assertEquals(34_200L, mapper.convertBack(LocalTime.of(9, 30)))
        // 90,000 seconds is 25 hours, which reads as 01:00, so values past a day wrap around.
        assertEquals(LocalTime.of(1, 0), mapper.convert(90_000L))
    }

    @Test
    fun placeInVehicleIsStoredByNamesAndUnknownNamesAreUnset() {
        val mapper = PlaceInVehicleMapper()
        val place = PlaceInVehicle(PlaceInVehicle.X.RIGHT, PlaceInVehicle.Y.MIDDLE, PlaceInVehicle.Z.FLOOR)
        val stored = mapper.convertBack(place)
        // Each axis is stored under its own key, by lowercase name.
        assertEquals(mapOf("x" to "right", "y" to "middle", "z" to "floor"), stored)
        assertEquals(place, mapper.convert(stored))
        // The unknown name "roof" and the missing z both read as null without affecting y.
        assertEquals(
            PlaceInVehicle(null, PlaceInVehicle.Y.BACK, null),
            mapper.convert(mapOf("x" to "roof", "y" to "back"))
        )
    }

    @Test
    fun routeStateSurvivesAWriteAndReadWithUnsetTimesAsMinusOne() {
        val mapper = RouteStateMapper(InstantMapper())
        val state = RouteState(
            started = true,
            startedAt = Instant.ofEpochSecond(1_600_000_000),
            distributedAt = Instant.ofEpochSecond(1_600_000_100),
            optimization = OptimizationState.OPTIMIZED,
        )
        val stored = mapper.convertBack(state)
        // completedAt was never set, so it is stored as -1.
        assertEquals(-1L, stored["completedAt"])
        assertEquals("optimized", stored["optimization"])
        assertEquals(state, mapper.convert(stored))
        // A route stored without these fields is distributed and still being created.
        val bare = mapper.convert(mapOf("optimization" to "unknown"))
        assertEquals(true, bare.distributed)
        assertEquals(OptimizationState.CREATING, bare.optimization)
    }

    @Test
    fun navigatedTaskIsNestedByIdAndReadBack() {
        val mapper = NavigatedTaskMapper(InstantMapper())
        val info = StopInternalNavigationInfo(Instant.ofEpochSecond(1_600_000_000), FleetTaskId("task-1"))
        val stored = mapper.convertBack(info)
        // The task id is nested in a map under "task". With no task and no time, only navigatedAt
        // = -1 is stored, with no task key at all.
        assertEquals(mapOf("id" to "task-1"), stored["task"])
        assertEquals(info, mapper.convert(stored))
        assertEquals(mapOf("navigatedAt" to -1L), mapper.convertBack(StopInternalNavigationInfo(null, null)))
    }
}
