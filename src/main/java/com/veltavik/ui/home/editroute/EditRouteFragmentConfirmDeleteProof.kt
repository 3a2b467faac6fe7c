package com.veltavik.ui.home.editroute

import app.editroute.UiEffect
import app.model.Stop

internal class EditRouteFragmentConfirmDeleteProof(val fragment: EditRouteFragment, val effect: UiEffect) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        // The effect must be ShowConfirmDeleteProofDialog, or the cast throws.
        val stop: Stop = (effect as UiEffect.ShowConfirmDeleteProofDialog).stop
        model.confirmUndo(stop)
    }
}
