/*
 * Binds a primary page, an offset provider and a sheet state to a sheet body, so callers that
 * expect parameterless composable content can render it.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import androidx.compose.runtime.Composable
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage

private class EditRouteTabletPrimarySheetContent(
  private val content: @Composable (EditRoutePage.Primary, () -> Float, DraggableSheetState, DragHandle) -> Unit,
  private val page: EditRoutePage.Primary,
  private val offset: () -> Float,
  private val state: DraggableSheetState
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The handle is always DragHandle.Bottom, whatever the page or state.
    content(page, offset, state, DragHandle.Bottom)
  }
}
