/*
 * Gives StopChipFormatter a StopProperties holding a notes item and a place-in-vehicle item.
 * Checks that only the place becomes a required chip, a VanChip whose text is built from the
 * place's values.
 */
package com.veltavik.components.stops.details

import android.app.Application
import app.stop.detail.ChipDescription
import app.stop.detail.StopDetailItem
import app.stop.detail.StopProperties
import app.text.label
import com.veltavik.core.entity.PlaceInVehicle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StopChipFormatterTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    @Test
    fun requiredChipsLeaveOutNotesAndLabelThePlaceInVehicleRowSideLevel() {
        val place = PlaceInVehicle(PlaceInVehicle.X.LEFT, PlaceInVehicle.Y.BACK, null)
        val properties = StopProperties(
            listOf(
                StopDetailItem.Notes("Ring twice"),
                StopDetailItem.PlaceInVehicleItem(place, label("")),
            )
        )

        // convertRequiredPropertiesToChips drops the Notes item, so exactly one chip is expected.
        val chips = StopChipFormatter(application).convertRequiredPropertiesToChips(properties)

        assertEquals(1, chips.size)
        val van = chips.single() as ChipDescription.VanChip
        // The text puts BACK before LEFT as BackLeft; the empty label passed with the item is not
        // what the chip shows.
        assertEquals("BackLeft", van.text!!.resolve(application))
    }
}
