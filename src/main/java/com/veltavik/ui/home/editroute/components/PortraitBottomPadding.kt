/*
 * Turns a measured height held in state into bottom padding. It converts pixels to Dp with the
 * given density and rereads the state on every call.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class PortraitBottomPadding(
  private val density: Density,
  private val totalHeight: Dp,
  private val minimumHeight: Dp,
  private val bottomInset: Dp,
  private val heightState: MutableState<IntSize>
) : () -> PaddingValues {
  override fun invoke(): PaddingValues {
    return with(density) {
      // The measured height is capped at totalHeight - minimumHeight. For example, 500dp measured
      // with 600dp total and 200dp minimum gives 400dp, and subtracting a 24dp bottomInset then
      // yields 376dp of bottom padding.
      val inset = heightState.value.height.toDp().coerceAtMost(totalHeight - minimumHeight)
      PaddingValues(bottom = inset - bottomInset)
    }
  }
}
