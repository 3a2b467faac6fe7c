/*
 * Hands the other-navigation-app choice to the fragment, which opens its navigation app settings
 * screen.
 */
package com.veltavik.ui.home.editroute

/**
 * The receiver here is the fragment, not the view model.
 */
internal class EditRouteFragmentChooseOtherNavigationApp(private val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        fragment.openNavigationAppSettings()
    }
}
