/*
 * Builds the details pane of a row as a full-height surface with start padding, weighted to share
 * the row's width and drawn on the theme's paper background; DetailsContent renders the step
 * details inside it.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import sheet.SheetDragState
import com.veltavik.kit.compose.theme.AppTheme

private class DetailsRowContent(
  private val rowScope: RowScope,
  private val shape: Shape,
  private val border: BorderStroke,
  private val details: EditRoutePage.RouteStepDetails,
  private val content: @Composable (EditRoutePage.RouteStepDetails, () -> Float, SheetDragState, DragHandle?) -> Unit,
  private val state: SheetDragState,
) : @Composable (AnimatedVisibilityScope) -> Unit {
  /**
   * The AnimatedVisibilityScope argument is not read; only the captured row scope and constructor
   * values shape the output.
   */
  @Composable
  override fun invoke(scope: AnimatedVisibilityScope) {
    // weight exists only on RowScope, so the captured rowScope must belong to the Row this pane
    // sits in; a weight of 1f takes the width left after unweighted siblings.
    CircuitSurface(
      modifier = with(rowScope) { Modifier.weight(1f) }
        .padding(start = 4.dp)
        .fillMaxHeight(),
      shape = shape,
      color = AppTheme.colors.background.paper,
      border = border,
      content = DetailsContent(details, content, state),
    )
  }
}
