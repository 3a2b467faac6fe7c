/*
 * Adapts a stop-details content lambda into a no-argument composable for the tablet layout, always
 * with a bottom drag handle.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

internal class TabletDetailsSheet(
  private val content: @Composable (NavigationPage.StopDetails, () -> Float, DraggableSheetState, DragHandle) -> Unit,
  private val page: NavigationPage,
  private val fractionProvider: () -> Float,
  private val state: DraggableSheetState,
  private val changedBits: Int,
) {
  @Composable
  operator fun invoke() {
    // The cast requires page to be a StopDetails page; any other page throws ClassCastException
    // when invoked.
    content(page as NavigationPage.StopDetails, fractionProvider, state, DragHandle.Bottom)
  }
}
