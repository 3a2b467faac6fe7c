/*
 * Row composable that rounds its spacing to whole pixels and hands measuring and placing to
 * OptionalWeightedMeasurePolicy.
 */
package com.veltavik.components.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.dpToPx
import kotlin.math.roundToInt

@Composable
fun OptionalIntrinsicWeightedRow(
  modifier: Modifier = Modifier,
  spacing: Dp = 8.dp,
  verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
  content: @Composable () -> Unit
) {
  val spacingPx = spacing.dpToPx().roundToInt()
  // Keyed on the pixel spacing and the alignment, so the policy object is rebuilt only when one of
  // them changes.
  val remeasurePolicy = remember(spacingPx, verticalAlignment) {
    OptionalWeightedMeasurePolicy(verticalAlignment, spacingPx)
  }
  Layout(
    content = content,
    modifier = modifier,
    measurePolicy = remeasurePolicy
  )
}
