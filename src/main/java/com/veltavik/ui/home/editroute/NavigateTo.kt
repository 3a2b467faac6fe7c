/*
 * Starts navigation to one stop, either inside the app or by handing off to another app. The
 * in-app path runs only when the settings select INTERNAL and navigateInternally is true. It
 * tracks a navigate event, opens the stop's details page, collapses the sheet, turns camera
 * following off, flags whether the target differs from the route's next stop, and starts the
 * internal navigation manager. In every other case, the navigation intent built by the deep link
 * manager is started as a service.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.core.entity.NavigationApp
import kotlinx.coroutines.flow.update
import app.model.Stop
import app.editroute.AutomaticSheetPosition

class NavigateTo(
    private val viewModel: EditRouteViewModel,
    private val navigateInternally: Boolean,
    private val stop: Stop
) {
    suspend operator fun invoke() {
        val navigationSettings = viewModel.settingsProvider
        val application = viewModel.application
        val deepLinkManager = viewModel.deepLinkManager
        if (navigationSettings.navigationApp() == NavigationApp.INTERNAL && navigateInternally) {
            viewModel.eventTracking.track(
                viewModel.navigateEventFactory.create(viewModel.getStops(), stop)
            )
            with(viewModel) {
                navigateToPage(
                    page = EditRoutePage.StopDetails(stop.stopId),
                    reason = PageChangeReason.Programmatic
                )
                sheetState.update {
                    it.copy(automaticSheetPosition = AutomaticSheetPosition(DraggableSheetPosition.Collapsed))
                }
                mapController.setFollowing(false)
                mapController.uiState.update { it.copy() }
                // True when the stop being navigated to is not the route's next stop
                mapController.isNavigatingToOtherStop.value = getStops().nextStop()?.stopId != stop.stopId
                internalNavigationManager.startNavigation(stop)
            }
        } else {
            application.startService(deepLinkManager.createNavigationIntent(stop))
        }
    }
}
