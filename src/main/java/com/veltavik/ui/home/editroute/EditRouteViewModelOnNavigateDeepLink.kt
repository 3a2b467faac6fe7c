/*
 * Handles a Navigate deep link by showing a toast for the linked stop through the view model's
 * toast controller.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.ui.extensions.launchInViewModel
import app.links.DeepLinkEvent
import app.stops.model.MapConfig

internal class EditRouteViewModelOnNavigateDeepLink(
  private val viewModel: EditRouteViewModel
) {
  /**
   * Returns right away; the toast is shown in a separate view model coroutine.
   */
  suspend operator fun invoke(event: DeepLinkEvent.Navigate) {
    // The toast call runs in its own coroutine, so it never holds up the caller.
    viewModel.launchInViewModel {
      viewModel.toastController.show(MapConfig.StopToast(stopId = event.stopId))
    }
  }
}
