/*
 * Builds stop details content by handing editRouteSheet both the main content and a sheet body
 * that uses the captured page, offset provider and sheet state.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import androidx.compose.runtime.Composable
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage

private class EditRouteTabletStopDetailsSheet(
  private val content: @Composable () -> Unit,
  private val sheetContent: @Composable (EditRoutePage.StopDetails, () -> Float, DraggableSheetState, DragHandle) -> Unit,
  private val page: EditRoutePage.StopDetails,
  private val offset: () -> Float,
  private val state: DraggableSheetState
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The inner lambda delays the sheetContent call until editRouteSheet composes it, and it
    // always passes DragHandle.Bottom.
    editRouteSheet(content = content, sheetContent = {
      sheetContent(page, offset, state, DragHandle.Bottom)
    })
  }
}
