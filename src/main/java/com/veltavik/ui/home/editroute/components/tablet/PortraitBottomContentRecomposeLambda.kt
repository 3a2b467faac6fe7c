/*
 * Bundles the explainer content, the page and details transitions, their two renderers and sheet
 * states, and the shape, border, insets and modifier that PortraitBottomContent needs, and keeps
 * them as fields so the call can run again without the caller supplying them.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.components.sheet.SheetDragState

// Re-runs PortraitBottomContent with the same arguments when its scope recomposes.
private class PortraitBottomContentRecomposeLambda(
  val insets: WindowInsets,
  val shape: Shape,
  val border: BorderStroke,
  val pageTransition: Transition<EditRoutePage>,
  val content: @Composable () -> Unit,
  val primaryContent: @Composable (EditRoutePage.Primary, () -> Float, SheetDragState, DragHandle?) -> Unit,
  val state: SheetDragState,
  val detailsTransition: Transition<EditRoutePage.RouteStepDetails?>,
  val detailsContent: @Composable (EditRoutePage.RouteStepDetails?, () -> Float, SheetDragState, DragHandle?) -> Unit,
  val detailsState: SheetDragState,
  val modifier: Modifier,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The call is positional; state and detailsState both have the type SheetDragState, so
    // swapping their order would still compile but would give each sheet the other's state.
    PortraitBottomContent(
      insets,
      shape,
      border,
      pageTransition,
      content,
      primaryContent,
      state,
      detailsTransition,
      detailsContent,
      detailsState,
      modifier,
    )
  }
}
