package com.veltavik.ui.edit

import app.editstop.EditStopState
import app.model.Stop
import com.veltavik.core.entity.GeocodedAddress

internal class EditStateUpdate(
	private val model: EditStopViewModel,
	private val stop: Stop,
) : (EditStopState) -> EditStopState {
	/**
	 * Pending edits are replayed over the fresh stop in order, so unsaved changes survive reloads.
	 * Properties and address fields come from the unedited stop.
	 */
	override fun invoke(state: EditStopState) = state.copy(
		stop = model.pendingEdits.fold(stop) { st, edit -> edit(st) },
		stopProperties = model.stopPropertiesFormatter.format(stop),
		hasAddedIndicator = state.stop != null,
		showStatus = stop.address is GeocodedAddress,
		formattedAddress = (stop.address as? GeocodedAddress)?.formattedAddress ?: " ",
		// the hint is only offered for stops without a place in vehicle, to users with
		// fewer than five optimizations who haven't used the feature yet
		showPlaceInVehicleHint = if (stop.placeInVehicle == null) {
			// Five or more optimizations, or earlier use, hides the hint.
			model.appPredicate.userStats.optimizationCount<5 && !model.appPredicate.userStats.hasUsedPlaceInVehicle
		} else {
			false
		},
		packageLabel = stop.packageLabel?.takeIf { model.appPredicate.settingsProvider.isPackageLabelEnabled() },
	)
}
