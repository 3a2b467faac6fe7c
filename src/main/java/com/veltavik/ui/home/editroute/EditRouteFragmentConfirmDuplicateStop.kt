package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId
import app.editroute.UiEffect

internal class EditRouteFragmentConfirmDuplicateStop(val fragment: EditRouteFragment, val effect: UiEffect) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        // The cast fails for any effect other than ShowDuplicateStopWarningDialog.
        val stopId: StopId = (effect as UiEffect.ShowDuplicateStopWarningDialog).stopId
        model.onConfirmDuplicateStopClick(stopId)
    }
}
