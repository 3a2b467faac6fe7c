/*
 * Shows the stop toast for a Navigate deep link. The event is fixed at construction, so the object
 * can later run as a block that receives a coroutine scope.
 */
package com.veltavik.ui.home.editroute

import kotlinx.coroutines.CoroutineScope
import app.links.DeepLinkEvent
import app.stops.model.MapConfig

internal class EditRouteViewModelShowNavigateStopToast(
  private val viewModel: EditRouteViewModel,
  private val event: DeepLinkEvent.Navigate
) {
  /**
   * Shows the stop toast for the captured event's stop; the scope argument goes unused.
   */
  suspend operator fun invoke(it: CoroutineScope) {
    viewModel.toastController.show(MapConfig.StopToast(stopId = event.stopId))
  }
}
