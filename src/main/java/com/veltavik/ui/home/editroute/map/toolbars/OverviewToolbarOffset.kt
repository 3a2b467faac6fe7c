/*
 * Offset block that shifts content up by as much as 8dp, reading the fraction on every call.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

private class OverviewToolbarOffset(
  private val fractionProvider: () -> Float,
) : (Density) -> IntOffset {
  override fun invoke(density: Density): IntOffset {
    // Shifted up by 8dp at fraction 0, no shift at fraction 1.
    val y = with(density) { ((1f - fractionProvider()) * -8.dp).roundToPx() }
    // Worked example: fraction 0.5 at density 2 gives 0.5 × -8dp = -4dp, which rounds to -8px.
    return IntOffset(x = 0, y = y)
  }
}
