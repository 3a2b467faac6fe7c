/*
 * Shows route step details through the given content renderer when details exist, and otherwise
 * shows an empty full-size placeholder.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.components.sheet.SheetDragState

private class DetailsContent(
  private val details: EditRoutePage.RouteStepDetails?,
  private val content: @Composable (EditRoutePage.RouteStepDetails, () -> Float, SheetDragState, DragHandle?) -> Unit,
  private val state: SheetDragState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    if (details != null) {
      // Passes a provider that always returns 1f and no drag handle, along with the sheet state.
      content(details, { 1f }, state, null)
    } else {
      // The full-size Spacer keeps the slot filled to its maximum size while details are null.
      Spacer(Modifier.fillMaxSize())
    }
  }
}
