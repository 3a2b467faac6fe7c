/*
 * Holds the empty-route inputs (state, add-stop and copy-stops callbacks, a feature callback and a
 * modifier). When invoked, it hands them to EmptyRoute, which does the rendering.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import routesheet.RouteStepListState

class EmptyRouteContent(
  val state: RouteStepListState,
  val onAddStopClick: () -> Unit,
  val onCopyStopsClick: () -> Unit,
  val onFeatureClick: (AppFeature, FeatureStatus) -> Unit,
  val modifier: Modifier
) {

  /**
   * Runs inside composition, so it can only be called from another composable.
   */
  @Composable
  operator fun invoke() {
    // Named arguments keep the two () -> Unit callbacks from being swapped by position.
    EmptyRoute(
      state = state,
      onAddStopClick = onAddStopClick,
      onCopyStopsClick = onCopyStopsClick,
      onFeatureClick = onFeatureClick,
      modifier = modifier,
    )
  }
}
