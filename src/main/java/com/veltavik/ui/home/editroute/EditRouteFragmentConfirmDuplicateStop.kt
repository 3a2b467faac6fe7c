/*
 * Confirms the duplicate stop warning by handing the effect's stop id back to the view model.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect

internal class EditRouteFragmentConfirmDuplicateStop(val fragment: EditRouteFragment, val effect: UiEffect.ShowDuplicateStopWarningDialog) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onConfirmDuplicateStopClick(effect.stopId)
    }
}
