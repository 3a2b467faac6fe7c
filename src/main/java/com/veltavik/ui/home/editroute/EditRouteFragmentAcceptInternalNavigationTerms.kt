/*
 * Wraps the view model's terms-accepted handler as a plain no-argument function that a dialog can
 * hold.
 */
package com.veltavik.ui.home.editroute

/**
 * Function reference used as the accept action for the internal navigation terms.
 */
internal class EditRouteFragmentAcceptInternalNavigationTerms(private val viewModel: EditRouteViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onAcceptedInternalNavigationTerms()
    }
}
