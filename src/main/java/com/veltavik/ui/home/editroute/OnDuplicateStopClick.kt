/*
 * Handles a duplicate-stop tap: if the optimization warning applies to that stop, a warning dialog
 * is sent as an effect; otherwise the duplication is confirmed directly in a view-model coroutine.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect
import com.veltavik.core.entity.StopId
import com.veltavik.kit.ui.extensions.launchInViewModel

private suspend fun EditRouteViewModel.onDuplicateStopClick(stopId: StopId) {
    if (duplicateStop.shouldShowOptimizationWarning(stopId)) {
        sendEffect(UiEffect.ShowDuplicateStopWarningDialog(stopId))
    } else {
        launchInViewModel {
            onConfirmDuplicateStopClick(stopId)
        }
    }
}
