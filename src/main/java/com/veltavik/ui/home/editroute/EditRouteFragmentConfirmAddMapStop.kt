package com.veltavik.ui.home.editroute

import com.veltavik.kit.entity.Point
import com.veltavik.kit.ui.dialog.CircuitDialog
import app.editroute.UiEffect

internal class EditRouteFragmentConfirmAddMapStop(val fragment: EditRouteFragment, val effect: UiEffect.ShowConfirmAddMapStopDialog) : (CircuitDialog) -> Unit {

    override fun invoke(it: CircuitDialog) {
        val model = fragment.viewModel
        val point: Point = effect.point
        model.onConfirmAddMapStopClick(point)
    }
}
