/*
 * Runs when the add-map-stop dialog confirms, ignoring the dialog itself and passing on the point
 * captured from the effect.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.ui.dialog.CircuitDialog
import app.editroute.UiEffect

internal class EditRouteFragmentConfirmAddMapStop(val fragment: EditRouteFragment, val effect: UiEffect.ShowConfirmAddMapStopDialog) : (CircuitDialog) -> Unit {

    override fun invoke(it: CircuitDialog) {
        fragment.viewModel.onConfirmAddMapStopClick(effect.point)
    }
}
