/*
 * A no-argument action, handed to the overlay permission prompt, that reports a choice to the view
 * model.
 */
package com.veltavik.ui.home.editroute

internal class EditRouteFragmentGrantOverlayPermission(val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        // False records that overlay permission was not granted.
        fragment.viewModel.onChosenGrantPermissionForOverlay(false)
    }
}
