/*
 * Handles the map's camera-follow flag. update on the controller's state flow retries until its
 * copy wins, so a concurrent change is not lost.
 */
package com.veltavik.ui.home.editroute

import kotlinx.coroutines.flow.update

/**
 * Reacts to a camera follow change.
 */
internal class EditRouteFragmentMapLayoutCameraFollow(private val viewModel: EditRouteViewModel) : Function1<Boolean, Unit> {
  override operator fun invoke(isFollowing: Boolean) = with(viewModel) {
    // Only entering follow mode sets navigating. A false value leaves the state as it is, so
    // clearing it is left to the map-move handler.
    if (isFollowing) {
      mapController.uiState.update { uiState -> uiState.copy(isNavigating = true) }
    }
  }
}
