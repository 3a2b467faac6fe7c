package app.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Packs the children against the end of the row, placing them in reverse order.
 */
class FillFromRightArrangement : Arrangement.Horizontal {
  /**
   * The last child is placed leftmost and the first child ends flush with the right edge.
   */
  override fun Density.arrange(
    totalSize: Int,
    sizes: IntArray,
    layoutDirection: LayoutDirection,
    outPositions: IntArray
  ) {
    // The children start after the leftover space. With totalSize 100 and sizes [10, 20], they
    // start at 70. This is negative when the children overflow.
    var currentOffset = totalSize - sizes.sum()
    for (index in sizes.indices.reversed()) {
      val childSize = sizes[index]
      outPositions[index] = currentOffset
      // With the example above, index 1 goes at 70 and index 0 goes at 90.
      currentOffset += childSize
    }
  }

  override fun toString(): String = "CircuitArrangement#FillFromRight"
}
