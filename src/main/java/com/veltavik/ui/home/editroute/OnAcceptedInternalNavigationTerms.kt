/*
 * Forwards acceptance of the internal navigation terms to the view model's start-navigation
 * journey.
 */
package com.veltavik.ui.home.editroute

class OnAcceptedInternalNavigationTerms(private val viewModel: EditRouteViewModel) {
    suspend operator fun invoke() {
        val startNavigationJourney = viewModel.startNavigationJourney
        startNavigationJourney.onAcceptedInternalNavigationTerms()
    }
}
