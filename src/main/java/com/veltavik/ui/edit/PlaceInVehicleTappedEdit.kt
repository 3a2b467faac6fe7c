/*
 * Puts a tapped place in vehicle on a stop and replaces any place set earlier.
 */
package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.core.entity.PlaceInVehicle

internal class PlaceInVehicleTappedEdit(
	private val vehicle: PlaceInVehicle
) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(placeInVehicle = vehicle)
}
