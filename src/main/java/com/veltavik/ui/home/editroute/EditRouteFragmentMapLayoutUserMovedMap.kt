/*
 * Takes the camera out of follow mode once the user drags the map. It does this in three ordered
 * calls on the view model's map controller. The map composable receives this object as
 * onUserMovedMap.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.editroute.map.MapViewMode
import kotlinx.coroutines.flow.update

/**
 * Runs when the user drags the map.
 */
internal class EditRouteFragmentMapLayoutUserMovedMap(private val viewModel: EditRouteViewModel) : Function0<Unit> {

  override operator fun invoke() = with(viewModel) {
    // Order matters: following is turned off and navigating cleared before switching to NEXT_STOP.
    // Otherwise the camera could keep tracking after the user took control.
    mapController.setFollowing(false)
    // update retries its copy until no other writer intervened, so other uiState fields written at
    // the same time are kept.
    mapController.uiState.update { uiState -> uiState.copy(isNavigating = false) }
    mapController.setViewMode(MapViewMode.NEXT_STOP, null)
  }
}
