/*
 * Places a row's children in reverse, from the start edge, and spreads the leftover width into
 * equal gaps between them.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Spreads the children evenly over the whole width, placing them in reverse order.
 */
class SpaceBetweenRightArrangement : Arrangement.Horizontal {
  override fun Density.arrange(
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDirection,
    outPositions: IntArray
  ) {
    val occupiedSize = sizes.sum()
    val availableSpace = totalSize - occupiedSize
    // With one child there is no gap to share, so it sits at offset 0. For example, width 100 and
    // sizes [20,20,20] give a gap of 20, so children 2, 1 and 0 land at 0, 40 and 80.
    val spacingBetweenElements = if (sizes.size > 1) availableSpace.toFloat() / (sizes.size - 1) else 0f

    var currentOffset = 0f
    for (index in sizes.indices.reversed()) {
      val childSize = sizes[index]
      outPositions[index] = currentOffset.roundToInt()
      currentOffset += childSize + spacingBetweenElements
    }
  }

  override fun toString(): String = "CircuitArrangement#SpaceBetweenRight"
}
