package com.veltavik.ui.home.editroute

/**
 * Zero-arity function reference to the view model's onChosenGoogleMapsForNavigation.
 */
internal class EditRouteFragmentChooseGoogleMaps(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as EditRouteViewModel).onChosenGoogleMapsForNavigation()
    }
}
