package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId
import app.editroute.UiEffect

internal class EditRouteFragmentConfirmDuplicateStop(val fragment: EditRouteFragment, val effect: UiEffect.ShowDuplicateStopWarningDialog) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val stopId: StopId = effect.stopId
        model.onConfirmDuplicateStopClick(stopId)
    }
}
