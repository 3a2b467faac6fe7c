/*
 * Picker outcome type; its only case, Picked, carries an AddressPickerResult.
 */
package search2

import com.veltavik.ui.search.AddressPickerResult

sealed class PickerState {
  data class Picked(val result: AddressPickerResult) : PickerState()
}
