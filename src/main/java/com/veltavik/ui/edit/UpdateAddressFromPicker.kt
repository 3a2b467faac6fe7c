/*
 * Geocodes the picked address, applies it as a stop edit, updates the address label and then
 * saves, in that order.
 */
package com.veltavik.ui.edit

import com.veltavik.ui.search.AddressPickerResult
import com.veltavik.kit.result.valueOrNull

internal suspend fun EditStopViewModel.updateAddressFromPicker(result: AddressPickerResult) {
	// If geocoding yields no value, the address is used as picked.
	val address = placeManager.geocode(result.address, result.session).valueOrNull() ?: result.address
	applyEdit(AddressEdit(address))
	setState(AddressLabelState(this@updateAddressFromPicker, address))
	save()
}
