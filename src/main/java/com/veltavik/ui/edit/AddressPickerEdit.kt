/*
 * Copies the address from an address-picker result into a stop exactly as picked, without
 * geocoding it.
 */
package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.ui.search.AddressPickerResult

internal class AddressPickerEdit(private val result: AddressPickerResult) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(address = result.address)
}
