/*
 * Adapts primary page content into a no-argument composable for landscape. Each call passes along
 * the page, the constant LandscapeContentFraction, the shared sheet state and no drag handle.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import androidx.compose.runtime.Composable
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage

internal class LandscapeContentSlot(
  private val content: @Composable (
    EditRoutePage.Primary,
    () -> Float,
    DraggableSheetState,
    DragHandle?
  ) -> Unit,
  private val page: EditRoutePage,
  private val state: DraggableSheetState
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The cast throws ClassCastException unless page is EditRoutePage.Primary.
    content(page as EditRoutePage.Primary, LandscapeContentFraction, state, null)
  }
}
