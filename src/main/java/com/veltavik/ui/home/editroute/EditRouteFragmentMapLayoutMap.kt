/*
 * Builds the edit-route map composable for the fragment. The view model's map state goes in, and
 * each map gesture goes out through a small function object that forwards it to the view model.
 * Style options and the camera-change listener come from the fragment. The layout state's
 * interactive flag is handed to consumeTouchInputs on the modifier.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.veltavik.components.events.consumeTouchInputs
import com.veltavik.ui.home.editroute.map.EditRouteMap
import app.ui.mapcontent.MapContentPadding
import maplayout.MapLayoutState

/**
 * Hosts the edit-route map and routes its gestures to the view model.
 */
internal class EditRouteFragmentMapLayoutMap(
  private val layoutState: MapLayoutState,
  private val fragment: EditRouteFragment,
) {
  /**
   * Only the user-moved callback is remembered per view model, so it keeps one instance across
   * recompositions. The camera-follow, long-press and marker callbacks are new objects on every
   * recomposition.
   */
  @Composable
  operator fun invoke(innerPadding: () -> MapContentPadding) = with(fragment) {
    // Map state is collected as Compose state, so emissions from the view model recompose the map.
    EditRouteMap(
      mapState = viewModel.mapState.collectAsState(),
      onUserMovedMap = remember(viewModel) { EditRouteFragmentMapLayoutUserMovedMap(viewModel) },
      onCameraFollow = EditRouteFragmentMapLayoutCameraFollow(viewModel),
      onLongPressMap = EditRouteFragmentMapLayoutLongPress(viewModel),
      onMarkerClick = EditRouteFragmentMapLayoutMarkerClick(viewModel),
      mapStyleOptions = mapStyleOptions,
      onCameraChange = mapChangeListener,
      padding = innerPadding,
      modifier = Modifier
        .consumeTouchInputs(layoutState.isInteractive),
    )
  }
}
