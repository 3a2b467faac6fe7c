/*
 * Measures two content slots into a vertical stack, where the first slot may be empty and the
 * second must hold a child.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

// Stacks the optional top content above the bottom content.
object TabletModeStopDetailLayoutPolicy : MultiContentMeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<List<Measurable>>,
    constraints: Constraints
  ): MeasureResult {
    val topMeasurable = measurables[0].getOrNull(0)
    // Throws if the second slot is empty; only the first child of each slot is measured.
    val bottomMeasurable = measurables[1][0]

    // Without a minimum height the top takes only the height it needs.
    val fixedHeightConstraints = constraints.copy(minHeight = 0)

    val topPlaceable = topMeasurable?.measure(fixedHeightConstraints)
    val topWidth = topPlaceable?.width ?: 0
    val topHeight = topPlaceable?.height ?: 0

    // The bottom gets the minimum height the top left over, e.g. minHeight 300 with a top 120 tall
    // gives 180; a 400-tall top gives -80, clamped to 0.
    val bottomMinHeight = constraints.minHeight - topHeight

    val bottomPlaceable = bottomMeasurable.measure(
      constraints.copy(
        minHeight = if(bottomMinHeight < 0) 0 else bottomMinHeight
      )
    )
    val bottomHeight = bottomPlaceable.height
    val layoutHeight = topHeight + bottomHeight
    // Both children are placed at x 0, so the layout is as wide as the wider one.
    val width = maxOf(topWidth, bottomPlaceable.width)
    return layout(width, layoutHeight) {
      if (topPlaceable != null) {
        topPlaceable.place(0, 0)
      }
      bottomPlaceable.place(0, topHeight)
    }
  }
}
