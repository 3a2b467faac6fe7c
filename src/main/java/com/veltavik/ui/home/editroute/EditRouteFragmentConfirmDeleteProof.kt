/*
 * Confirms the proof deletion by asking the view model to undo the stop held by the effect.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect

internal class EditRouteFragmentConfirmDeleteProof(val fragment: EditRouteFragment, val effect: UiEffect.ShowConfirmDeleteProofDialog) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.confirmUndo(effect.stop)
    }
}
