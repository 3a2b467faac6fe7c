/*
 * Draws the button for one map toolbar item inside an animated-visibility slot, choosing the
 * button from the item's tool. The item's enabled flag decides whether the button accepts taps,
 * and a tap is forwarded to onAction through a remembered click handler.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import toolbarstate.MapToolbarItemState
import com.veltavik.ui.home.editroute.map.toolbars.components.CloseButton
import com.veltavik.ui.home.editroute.map.toolbars.components.RouteToolbarButton
import content.AnimatedVisibilityContent

internal class MapToolbarItemContent(
  private val item: MapToolbarItemState,
  private val onAction: (ToolbarAction) -> Unit
) : AnimatedVisibilityContent {

  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    // Only the RoutePlanner and RoutePlannerClose tools have a button; any other tool leaves this
    // slot empty.
    when (item.tool) {

      RoutePlanningTool.RoutePlanner -> {
        // The click handler is remembered with onAction as its key and is rebuilt only when
        // onAction changes.
        RouteToolbarButton(
          onClick = remember(onAction) { RouteToolbarOnClick(onAction) },
          enabled = item.enabled
        )
      }

      RoutePlanningTool.RoutePlannerClose -> {
        CloseButton(
          onClick = remember(onAction) { CloseButtonOnClick(onAction) },
          enabled = item.enabled
        )
      }

      // Other tools show no button
      else -> {}
    }
  }
}
