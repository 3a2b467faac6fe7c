/*
 * Composes the split pane inside an AnimatedVisibility body, passing the primary and detail
 * content, header, shape and drag state on to SplitPane. Two sheet positions come from the same
 * anchored draggable state, one with the normal pane mapping and one with the reversed mapping.
 * The detail page comes from the switcher's page transition. The pane gets a fixed width and
 * consumes the given window insets for its children.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.veltavik.components.sheet.SplitPanePosition
import com.veltavik.components.sheet.reversedSheetPositions
import com.veltavik.components.sheet.sheetPositionsByPane
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle

import kotlin.Unit

import switcher.SheetSwitcherState

import sheetstate.AnchoredSheetPosition
import sheetstate.SheetDragState
import sheetstate.SplitPaneDragState

private class LandscapeTabletLayoutSplitPaneContent(
  private val parentState: AnchoredDraggableState<SplitPanePosition>,
  private val transitionHolder: SheetSwitcherState,
  private val insets: WindowInsets,
  private val width: Float,
  private val dragState: SplitPaneDragState,
  private val primaryContent: @Composable (
    page: EditRoutePage.Primary?,
    lazyState: () -> Float,
    predictiveBackState: SheetDragState,
    dragHandle: DragHandle
  ) -> Unit,
  private val transition: Transition<out EditRoutePage.RouteStepDetails?>,
  private val detailContent: @Composable (
    page: EditRoutePage.RouteStepDetails?,
    availableHeight: () -> Float,
    predictiveBackState: SheetDragState,
    dragHandle: DragHandle
  ) -> Unit,
  private val header: @Composable () -> Unit,
  private val shape: Shape
): @Composable (AnimatedVisibilityScope) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    // Both positions are remembered per parentState, so they are rebuilt only when a different
    // draggable state is passed.
    val topPos = remember(parentState) {
      AnchoredSheetPosition(parentState, sheetPositionsByPane)
    }
    val bottomPos = remember(parentState) {
      AnchoredSheetPosition(parentState, reversedSheetPositions)
    }

    SplitPane(
      dragState = dragState,
      detailPage = transitionHolder.pageTransition.targetState,
      topPos = topPos,
      primaryContent = primaryContent,
      transition = transition,
      bottomPos = bottomPos,
      detailContent = detailContent,
      header = header,
      shape = shape,
      modifier = Modifier
        .consumeWindowInsets(insets)
        .requiredWidth(Dp(width))
    )
  }
}
