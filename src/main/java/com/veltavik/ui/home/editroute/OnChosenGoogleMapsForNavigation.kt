/*
 * Tells the view model's start-navigation journey that the user picked Google Maps for navigation.
 */
package com.veltavik.ui.home.editroute

class OnChosenGoogleMapsForNavigation(private val editRouteViewModel: EditRouteViewModel) {
    suspend operator fun invoke() {
        val startNavigationJourney = editRouteViewModel.startNavigationJourney
        startNavigationJourney.onChosenGoogleMapsForNavigation()
    }
}
