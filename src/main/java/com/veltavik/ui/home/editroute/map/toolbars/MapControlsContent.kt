/*
 * Draws the map controls for one toolbar item inside an animated-visibility slot. The item's
 * layers and marketplace flags are copied into MapControlsState and MapControlCallbacks, and the
 * button taps are reported to onAction as ShowLayers and ShowRouteOptions actions.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import toolbarstate.MapToolbarItemState
import mapcontrols.MapControlCallbacks
import mapcontrols.MapControlsState
import com.veltavik.ui.home.editroute.map.toolbars.components.MapControls
import content.AnimatedVisibilityContent

internal class MapControlsContent(
  private val item: MapToolbarItemState,
  private val onAction: (ToolbarAction) -> Unit
) : AnimatedVisibilityContent {

  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    // Each callback is remembered with onAction as its key, so the same handler object is kept
    // across recompositions and a new one is built only when onAction changes.
    MapControls(
      state = MapControlsState(
        hasLayers = item.layers,
        onShowLayers = remember(onAction) { ShowLayersAction(onAction) },
      ),
      callbacks = MapControlCallbacks(
        hasMarketplace = item.marketplace,
        onShowRouteOptions = remember(onAction) { ShowRouteOptionsAction(onAction) }
      )
    )
  }
}
