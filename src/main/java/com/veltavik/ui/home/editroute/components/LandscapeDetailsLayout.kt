/*
 * Stacks header content above route step details in a landscape column. The header box is at least
 * as tall as the top status bar inset, and the details box takes the column's remaining height
 * through weight. One computed status bar padding serves as both the header's minimum height and
 * the inset marked consumed for the details, so the two values cannot drift apart. Details receive
 * the constant LandscapeDetailsFraction, the same sheet state and no drag handle.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import com.veltavik.components.compose.consumedWindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage

internal class LandscapeDetailsLayout(
  private val content: @Composable () -> Unit,
  private val detailsContent: @Composable (
    EditRoutePage.RouteStepDetails,
    () -> Float,
    DraggableSheetState,
    DragHandle?
  ) -> Unit,
  private val page: EditRoutePage,
  private val state: DraggableSheetState
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Column(
      Modifier.requiredHeightIn(max = Dp.Infinity),
      Arrangement.Top,
      Alignment.Start,
    ) {
      // Header area is at least as tall as the status bar
      val statusBarPadding = WindowInsets.statusBars.only(WindowInsetsSides.Top).asPaddingValues()
      // The top inset is converted to Dp. For example, a 24dp status bar keeps the header at least
      // 24dp tall even when its content is shorter.
      val statusBarMinHeight = statusBarPadding.calculateTopPadding()
      Box(Modifier.heightIn(min = statusBarMinHeight)) {
        content()
      }
      // With propagateMinConstraints set, the box's minimum size is passed on to the details
      // content, so the details fill the weighted space rather than shrinking to their own size.
      Box(
        modifier = Modifier
          .consumedWindowInsets { statusBarPadding }
          .weight(1f),
        propagateMinConstraints = true,
      ) {
        // Throws ClassCastException unless the page is a route step's details; the status bar inset is marked
        // consumed so details don't pad for it twice.
        detailsContent(page as EditRoutePage.RouteStepDetails, LandscapeDetailsFraction, state, null)
      }
    }
  }
}
