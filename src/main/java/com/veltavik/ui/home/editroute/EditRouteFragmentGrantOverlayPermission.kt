package com.veltavik.ui.home.editroute

internal class EditRouteFragmentGrantOverlayPermission(val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        val model = fragment.viewModel
        // False records that overlay permission was not granted.
        model.onChosenGrantPermissionForOverlay(false)
    }
}
