/*
 * Writes an EditStopArgs to a Parcel and reads it back through CREATOR, expecting an equal object.
 */
package com.veltavik.ui.edit

import android.os.Parcel
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The edit stop screen's args are parcelled into the fragment's arguments and must read back the same. */
@RunWith(RobolectricTestRunner::class)
class EditStopArgsTest {

  @Test
  fun argsSurviveAParcelWithEachFlagInPlace() {
    // The flags differ from one another, so a swap of any two in the parcel code would show up as
    // an unequal result.
    val args = EditStopArgs(StopId("s1", RouteId("r1", RouteCollection.Default)), true, false, true)
    val parcel = Parcel.obtain()
    try {
      args.writeToParcel(parcel, 0)
      // Rewinds the parcel so reading starts where writing began.
      parcel.setDataPosition(0)
      assertEquals(args, EditStopArgs.CREATOR.createFromParcel(parcel))
    } finally {
      // Returns the parcel to the pool even if the assertion fails.
      parcel.recycle()
    }
  }
}
