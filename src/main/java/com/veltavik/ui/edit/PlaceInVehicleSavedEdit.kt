/*
 * Puts a saved place in vehicle on a stop; this has the same effect as the tapped-place edit.
 */
package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.core.entity.PlaceInVehicle

internal class PlaceInVehicleSavedEdit(private val vehicle: PlaceInVehicle) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(placeInVehicle = vehicle)
}
