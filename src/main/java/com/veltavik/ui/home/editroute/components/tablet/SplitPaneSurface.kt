/*
 * Draws one full-width themed surface for the split pane and fills it by page type. The explainer
 * page uses the plain content slot, primary pages use the primary composable with an alpha
 * computed from the split state, and any other page leaves the surface empty.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.veltavik.components.sheet.SplitPanePosition
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.kit.compose.theme.AppTheme
import sheetstate.SheetDragState
import sheetstate.SplitPaneDragState

@Composable
private fun SplitPaneSurface(
  page: EditRoutePage,
  content: @Composable () -> Unit,
  primaryContent: @Composable (EditRoutePage.Primary, () -> Float, SheetDragState, DragHandle?) -> Unit,
  dragState: SheetDragState,
  splitState: SplitPaneDragState,
  shape: Shape,
  borderStroke: BorderStroke
) {
  CircuitSurface(Modifier.fillMaxWidth(), shape = shape, color = AppTheme.colors.surface.color, borderStroke = borderStroke) {
    when (page) {
      is EditRoutePage.OrderStopGroupsExplainer -> {
        content()
      }

      is EditRoutePage.Primary -> {
        primaryContent(
          page,
          {
            val state = splitState.anchoredState
            // The alpha fades only while the split pane heads to TopCollapsed: progress 0.25 gives
            // 0.75 and progress 1 gives 0. Toward any other anchor it stays 1.
            if (state.targetValue == SplitPanePosition.TopCollapsed) 1 - state.progress else 1f
          }, dragState, null
        )
      }

      else -> Unit
    }
  }
}
