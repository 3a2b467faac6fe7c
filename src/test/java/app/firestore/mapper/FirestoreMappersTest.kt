package app.firestore.mapper

import com.veltavik.core.entity.PackageState
import com.veltavik.core.entity.PlaceInVehicle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalTime

class FirestoreMappersTest {

    @Test
    fun packageStatesSurviveAWriteAndReadAndUnknownNamesReadAsUnattempted() {
        val mapper = PackageStateMapper()
        for (state in PackageState.values()) {
            assertEquals(state, mapper.convert(mapper.convertBack(state)))
        }
        assertEquals("failed_not_home", mapper.convertBack(PackageState.FAILED_NOT_HOME))
        assertEquals(PackageState.UNATTEMPTED, mapper.convert("lost_in_transit"))
    }

    @Test
    fun timeOfDayIsStoredAsSecondsWithMinusOneForNone() {
        val mapper = LocalTimeMapper()
        assertEquals(-1L, mapper.convertBack(null))
        assertNull(mapper.convert(-1L))
        assertNull(mapper.convert(null))
        assertEquals(34_200L, mapper.convertBack(LocalTime.of(9, 30)))
        assertEquals(LocalTime.of(1, 0), mapper.convert(90_000L))
    }

    @Test
    fun placeInVehicleIsStoredByNamesAndUnknownNamesAreUnset() {
        val mapper = PlaceInVehicleMapper()
        val place = PlaceInVehicle(PlaceInVehicle.X.RIGHT, PlaceInVehicle.Y.MIDDLE, PlaceInVehicle.Z.FLOOR)
        val stored = mapper.convertBack(place)
        assertEquals(mapOf("x" to "right", "y" to "middle", "z" to "floor"), stored)
        assertEquals(place, mapper.convert(stored))
        assertEquals(
            PlaceInVehicle(null, PlaceInVehicle.Y.BACK, null),
            mapper.convert(mapOf("x" to "roof", "y" to "back"))
        )
    }
}
