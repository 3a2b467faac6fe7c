/*
 * Round-trips the directions' argument bundle through a Parcel to check that the AddressPickerArgs
 * stored under "args" come back equal, lookup session included.
 */
package app.editstop

import android.os.Bundle
import android.os.Parcel
import com.eltavo.route_optimiser.R
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.ui.search.AddressPickerArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The edit-stop screen opens the address picker with AddressPickerDirections; the picker reads its
 * args back from the fragment arguments, which are parcelled when the state is saved.
 */
@RunWith(RobolectricTestRunner::class)
class AddressPickerDirectionsTest {

  @Test
  fun thePickerGetsTheLookupSessionBackAfterItsArgumentsAreParcelled() {
    val args = AddressPickerArgs(PlaceLookupSession("task-7"), currentAddress = null)
    val directions = AddressPickerDirections(args)
    assertEquals(R.id.action_picker_dialog, directions.actionId)

    val parcel = Parcel.obtain()
    directions.arguments.writeToParcel(parcel, 0)
    // Rewinds to the start so the bundle is read from the bytes just written.
    parcel.setDataPosition(0)
    val restored = Bundle.CREATOR.createFromParcel(parcel)
    // The restored bundle needs a class loader that can find AddressPickerArgs before
    // getParcelable unparcels it.
    restored.classLoader = AddressPickerArgs::class.java.classLoader
    parcel.recycle()

    @Suppress("DEPRECATION")
    assertEquals(args, restored.getParcelable<AddressPickerArgs>("args"))
  }
}
