/*
 * Picks what the portrait bottom area shows for a page: the explainer content for the stop-group
 * explainer page, or the primary renderer for a Primary page.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.runtime.Composable
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.components.sheet.SheetDragState

private class PortraitBottomContentPageLambda(
  private val page: EditRoutePage,
  private val content: @Composable () -> Unit,
  private val primaryContent: @Composable (EditRoutePage.Primary, () -> Float, SheetDragState, DragHandle?) -> Unit,
  private val state: SheetDragState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Any other page type draws nothing; a Primary page gets a provider that always returns 1f and
    // no drag handle.
    when (page) {
      is EditRoutePage.OrderStopGroupsExplainer -> content()
      is EditRoutePage.Primary -> primaryContent(page, { 1f }, state, null)
      else -> {}
    }
  }
}
