/*
 * Hides the place-in-vehicle hint in the edit-stop state, whatever its previous value was.
 */
package com.veltavik.ui.edit

import app.editstop.EditStopState

internal object ClearPlaceInVehicleHint : (EditStopState) -> EditStopState {
	override fun invoke(state: EditStopState) = state.copy(showPlaceInVehicleHint = false)
}
