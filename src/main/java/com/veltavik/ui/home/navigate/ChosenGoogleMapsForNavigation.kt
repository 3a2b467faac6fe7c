/*
 * Records Google Maps as the chosen navigation app: tracks the selection, saves it to settings,
 * then resumes navigation to the pending stop if there is one.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.NavigationApp

private class ChosenGoogleMapsForNavigation(
  private val viewModel: NavigateViewModel,
) {
  suspend fun run() {
    viewModel.eventTracking.track(DriverEvents.NavigationAppSelected(NavigationApp.GOOGLE))
    viewModel.updateSettings.setNavigationApp(NavigationApp.GOOGLE)
    viewModel.getPendingNavigationStop()?.let {
      viewModel.navigateToStop(it)
    }
  }
}
