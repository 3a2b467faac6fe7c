/*
 * Sealed set of events: two carry PlaceInVehicle or AddressPickerArgs arguments, and Dismiss is an
 * argument-free singleton, so when-matching can be exhaustive.
 */
package app.editstop

import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.ui.search.AddressPickerArgs

sealed class EditStopEvent {
  data class OpenPlaceInVehicle(val args: PlaceInVehicle) : EditStopEvent()
  data class OpenChangeAddress(val args: AddressPickerArgs) : EditStopEvent()

  object Dismiss : EditStopEvent()
}
