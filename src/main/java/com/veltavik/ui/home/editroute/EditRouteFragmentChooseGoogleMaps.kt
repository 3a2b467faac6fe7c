/*
 * Lets a dialog call the view model's Google Maps choice through a stored no-argument function
 * object.
 */
package com.veltavik.ui.home.editroute

/**
 * Zero-arity function reference to the view model's onChosenGoogleMapsForNavigation.
 */
internal class EditRouteFragmentChooseGoogleMaps(private val viewModel: EditRouteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onChosenGoogleMapsForNavigation()
    }
}
