/*
 * If duplicating the current stop calls for an optimization warning, this sends a dismiss event;
 * otherwise it confirms the duplicate at once.
 */
package com.veltavik.ui.edit

import app.editstop.EditStopEvent

internal suspend fun EditStopViewModel.handleDuplicateStopClicked() {
	val stopId = currentState.id
	if (duplicateStop.shouldShowOptimizationWarning(stopId)) {
		sendEvent(EditStopEvent.Dismiss)
	} else {
		onConfirmDuplicateStopClick()
	}
}
