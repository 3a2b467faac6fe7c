package com.veltavik.ui.home.editroute

/**
 * The receiver here is the fragment, not the view model.
 */
internal class EditRouteFragmentChooseOtherNavigationApp(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as EditRouteFragment).openNavigationAppSettings()
    }
}
