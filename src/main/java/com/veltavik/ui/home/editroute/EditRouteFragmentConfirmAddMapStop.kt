package com.veltavik.ui.home.editroute

import com.veltavik.kit.entity.Point
import com.veltavik.kit.ui.dialog.CircuitDialog
import app.editroute.UiEffect

internal class EditRouteFragmentConfirmAddMapStop(val fragment: EditRouteFragment, val effect: UiEffect) : (CircuitDialog) -> Unit {

    override fun invoke(it: CircuitDialog) {
        val model = fragment.viewModel
        // Throws ClassCastException unless the effect is ShowConfirmAddMapStopDialog.
        val point: Point = (effect as UiEffect.ShowConfirmAddMapStopDialog).point
        model.onConfirmAddMapStopClick(point)
    }
}
