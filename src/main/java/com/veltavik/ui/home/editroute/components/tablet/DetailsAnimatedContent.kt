/*
 * Renders the route-step details panel as animated-visibility content for a transition over
 * nullable details. On each invocation it picks which details to show, wraps them in a full-width
 * themed surface with the given shape and border, and passes them to the supplied details
 * composable with an alpha provider tied to the drag state, the drag state itself and no drag
 * handle.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.veltavik.components.sheet.alphaForProgress
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.kit.compose.theme.AppTheme
import functions.AnimatedVisibilityContent
import sheetstate.SheetDragState

private class DetailsAnimatedContent(
  private val transition: Transition<EditRoutePage.RouteStepDetails?>,
  private val shape: Shape,
  private val borderStroke: BorderStroke,
  private val dragState: SheetDragState,
  private val detailsContent: @Composable (EditRoutePage.RouteStepDetails, () -> Float, SheetDragState, DragHandle?) -> Unit
) : AnimatedVisibilityContent<EditRoutePage.RouteStepDetails?> {
  @Composable
  override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    // While animating out, the target is null, so falling back to the current state keeps the old
    // details drawn until the exit ends; if both are null nothing is drawn.
    val routeStepDetails = transition.targetState ?: transition.currentState
    if (routeStepDetails == null) return

    CircuitSurface(Modifier.fillMaxWidth(), shape = shape, color = AppTheme.colors.surface.color, borderStroke = borderStroke) {
      detailsContent(
        routeStepDetails,
        remember(dragState) { { alphaForProgress(dragState.progress) } },
        dragState,
        null
      )
    }
  }
}
