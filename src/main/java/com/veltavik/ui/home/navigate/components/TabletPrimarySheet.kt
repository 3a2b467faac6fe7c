/*
 * Adapts a primary-page content lambda into a no-argument composable for the tablet layout, always
 * with a bottom drag handle.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

internal class TabletPrimarySheet(
  private val content: @Composable (NavigationPage.Primary, () -> Float, DraggableSheetState, DragHandle) -> Unit,
  private val page: NavigationPage,
  private val fractionProvider: () -> Float,
  private val state: DraggableSheetState,
  private val changedBits: Int,
) {
  @Composable
  operator fun invoke() {
    // The cast requires page to be a Primary page; any other page throws ClassCastException when
    // invoked.
    content(page as NavigationPage.Primary, fractionProvider, state, DragHandle.Bottom)
  }
}
