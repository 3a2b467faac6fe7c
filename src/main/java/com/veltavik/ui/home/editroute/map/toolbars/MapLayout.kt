/*
 * Stacks a map screen's layers in one full-size box: the map first, then the toolbar, then an
 * optional exact-location overlay on top. Only the map's padding includes the toolbar's space.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltavik.ui.home.editroute.map.SelectExactLocationState
import mapcontent.MapContentPadding
import maptoolbar.MapToolbarStateHolder
import padding.plus

@Composable
fun MapLayout(
  toolbarState: MapToolbarStateHolder,
  selectExactLocationState: SelectExactLocationState?,
  contentPadding: () -> MapContentPadding,
  googleMapContent: @Composable (() -> MapContentPadding) -> Unit,
  toolbarContent: @Composable (MapToolbarStateHolder, () -> PaddingValues) -> Unit,
  selectExactLocationMapOverlayContent: @Composable (SelectExactLocationState, () -> PaddingValues) -> Unit,
  modifier: Modifier = Modifier
) {
  Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart
  ) {
    // Content padding extended by the space the toolbar takes up.
    val totalPaddingProvider: () -> MapContentPadding = {
      val basePadding = contentPadding()
      MapContentPadding(
        padding = basePadding.padding + toolbarState.toolbarPadding(),
        coverType = basePadding.coverType
      )
    }
    // Padding is handed over as a lambda, so contentPadding and toolbarPadding are read each time
    // the map calls it.
    googleMapContent(totalPaddingProvider)
    // The toolbar gets only the base padding, without toolbarPadding, and the coverType is
    // dropped.
    toolbarContent(toolbarState) { contentPadding().padding }
    // Drawn last, the overlay sits above the map and toolbar. It is skipped when the state is
    // null.
    if (selectExactLocationState != null) {
      selectExactLocationMapOverlayContent(selectExactLocationState) { contentPadding().padding }
    }
  }
}
