/*
 * Only the trailing children are measured against the incoming constraints, so they get their
 * natural heights, and the first child is capped to whatever vertical space is left.
 */
package com.veltavik.ui.include_stops

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// The first child gets the height left over after measuring the others; children are stacked vertically.
internal object ExpandingColumnLayoutPolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // This needs at least one child, because measurables[0] throws on an empty list.
    val expandable = measurables[0]
    val placeables = measurables.drop(1).map { it.measure(constraints) }
    val maxHeight = constraints.maxHeight
    val actualHeight = placeables.sumOf { it.height }
    // For example, a maxHeight of 800 with trailing heights of 120 and 80 leaves 600 for the first
    // child.
    val expandableHeight = maxHeight - actualHeight
    val expandablePlaceable = expandable.measure(
      constraints.copy(
        maxHeight = expandableHeight,
      )
    )
    val allPlaceables = listOf(expandablePlaceable) + placeables
    val maxWidth = allPlaceables.maxOf { it.width }
    // The reported height can be less than maxHeight when the first child is shorter than its cap.
    val totalHeight = allPlaceables.sumOf { it.height }

    return layout(maxWidth, totalHeight) {
      var y = 0
      allPlaceables.forEach {
        it.placeRelative(0, y)
        y += it.height
      }
    }
  }
}
