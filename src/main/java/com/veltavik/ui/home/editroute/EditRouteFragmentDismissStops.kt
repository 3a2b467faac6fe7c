/*
 * A no-argument action that dismisses the view model's stops state from the fragment.
 */
package com.veltavik.ui.home.editroute

internal class EditRouteFragmentDismissStops(val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        // Dismisses the stops state directly, without a view-model method.
        fragment.viewModel.stopsState.dismiss()
    }
}
