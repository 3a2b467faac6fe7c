package com.veltavik.ui.home.editroute

import app.editroute.UiEffect
import app.model.Stop

internal class EditRouteFragmentConfirmDeleteProof(val fragment: EditRouteFragment, val effect: UiEffect.ShowConfirmDeleteProofDialog) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        val stop: Stop = effect.stop
        model.confirmUndo(stop)
    }
}
