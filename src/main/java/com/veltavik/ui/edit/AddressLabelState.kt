/*
 * Builds a screen-state update that shows the label for an address. A geocoded address supplies
 * its formatted text; any other address gives a single space.
 */
package com.veltavik.ui.edit

import app.editstop.EditStopState
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress

internal class AddressLabelState(private val model: EditStopViewModel, private val address: Address) : (EditStopState) -> EditStopState {
	override fun invoke(state: EditStopState) = state.copy(
		// addresses that aren't geocoded show a blank placeholder
		formattedAddress = (address as? GeocodedAddress)?.formattedAddress ?: " "
	)
}
