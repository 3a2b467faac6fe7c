/*
 * On screen resume, tracks that the route screen was shown, resumes navigation after the bubble
 * permission, signals navigation and paywall refreshes, and reapplies current map settings.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import kotlinx.coroutines.flow.update

private suspend fun EditRouteViewModel.onResume() {
    eventTracking.track(DriverEvents.RouteScreenShown)

    navigationJourney.resumeNavigationAfterBubblePermission()

    // tryEmit does not suspend and returns false if the signal cannot be delivered.
    navigationEvents.tryEmit(Unit)

    paywallController.refreshRequests.tryEmit(Unit)

    // Refresh the map state with the current settings
    mapController.mapState.update { it.copy(settings = mapController.settingsProvider.get()) }
}
