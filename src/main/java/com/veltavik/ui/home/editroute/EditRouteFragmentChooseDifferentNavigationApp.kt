/*
 * Serves as a no-argument dialog action that records the onboarding cancel and then hands off to
 * the fragment's navigation app settings.
 */
package com.veltavik.ui.home.editroute

import app.editroute.OnboardingDialogCanceledEvent

internal class EditRouteFragmentChooseDifferentNavigationApp(val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        // Tracks the cancel first, then opens the navigation app settings.
        fragment.eventTracking.dispatch(OnboardingDialogCanceledEvent)
        fragment.openNavigationAppSettings()
    }
}
