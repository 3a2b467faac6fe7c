package com.veltavik.ui.home.editroute

/**
 * Function reference used as the accept action for the internal navigation terms.
 */
internal class EditRouteFragmentAcceptInternalNavigationTerms(private val receiver: Any?) : () -> Unit {

    override fun invoke() {
        (receiver as EditRouteViewModel).onAcceptedInternalNavigationTerms()
    }
}
