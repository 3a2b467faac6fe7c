/*
 * Lays out children in one row: required children are always measured, while at most one child
 * tagged with layout id "OptionalChildId" is shown only when the row has room for it. The optional
 * child is measured first, and the width it takes is removed from what the required children
 * share. The row always spans the maximum width of its constraints, and its height is the tallest
 * child's height clamped to the constraints.
 */
package com.veltavik.components.layouts

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import kotlin.math.max

internal class OptionalWeightedMeasurePolicy(
  private val verticalAlignment: Alignment.Vertical,
  private val spacing: Int
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Filtering keeps the given order within each group, so required children are placed in the
    // order they were passed.
    val optionalMeasurables = measurables.filter { it.layoutId == "OptionalChildId" }
    val requiredMeasurables = measurables.filter { it.layoutId != "OptionalChildId" }

    check(optionalMeasurables.size <= 1) {
      "Only one optional child is supported!"
    }

    val optionalChild = optionalMeasurables.firstOrNull()
    val requiredChildrenMinWidth = requiredMeasurables.sumOf { it.minIntrinsicWidth(constraints.maxHeight) }
    // Only gaps between required children are reserved, so three required children with spacing 8
    // reserve 16 px.
    val spacingBetweenChildren = max(requiredMeasurables.size - 1, 0) * spacing
    // Example: maxWidth 300, spacing 8 and two required children with min widths 40 and 60 leave
    // 292. The optional child is measured only if 100 ≤ 292 − its own min width, for example 50,
    // and it may take up to 192.
    var availableWidth = (constraints.maxWidth - spacingBetweenChildren).coerceAtLeast(0)
    // only measure optional child if after placing required children there is more than optional child min width left
    val optionalPlaceable =
      if (optionalChild != null && requiredChildrenMinWidth <= availableWidth - optionalChild.minIntrinsicWidth(constraints.maxHeight)) {
        // The optional child may use the full width minus the spacing and the required minimum widths. Its
        // measured width is then taken out of what the required children share.
        optionalChild.measure(
          constraints.copy(minWidth = 0, maxWidth = availableWidth - requiredChildrenMinWidth)
        ).also { availableWidth -= it.width }
      } else {
        null
      }
    val requiredPlaceables = if (requiredMeasurables.isNotEmpty()) {
      val maxWidths = requiredMeasurables.map { it.maxIntrinsicWidth(constraints.maxHeight) }
      val minWidths = requiredMeasurables.map { it.minIntrinsicWidth(constraints.maxHeight) }
      val totalMinWidth = minWidths.sum()
      // Continuing the example, if the optional child takes 80, then 212 remain and the equal
      // share per required child is 106.
      val maxWidth = availableWidth / requiredMeasurables.size
      // assign equal width to all children
      if (maxWidths.any { actualWidth -> actualWidth > maxWidth }) {
        // When any child wants more than its share, each gets its min width plus an equal part of
        // the leftover: (212 − 100) / 2 = 56 gives widths 96 and 116.
        val freeWidth = ((availableWidth - totalMinWidth) / requiredMeasurables.size).coerceAtLeast(0)
        requiredMeasurables.mapIndexed { index, measurable ->
          val childMaxWidth = minWidths[index] + freeWidth
          measurable.measure(constraints.copy(minWidth = childMaxWidth, maxWidth = childMaxWidth))
        }
      } else {
        // Otherwise every child fits inside its share, so all get the same fixed width.
        requiredMeasurables.map { measurable ->
          measurable.measure(constraints.copy(minWidth = maxWidth, maxWidth = maxWidth))
        }
      }
    } else {
      emptyList()
    }
    val placeables = requiredPlaceables + listOfNotNull(optionalPlaceable)
    val rowHeight = placeables.maxOf { it.height }
    val rowWidth = constraints.maxWidth
    val constrainedHeight = constraints.constrainHeight(rowHeight)
    return layout(rowWidth, constrainedHeight) {
      // The optional child sits flush at x = 0, and each required child advances x by its own
      // width plus the spacing.
      var xPosition = 0
      if (optionalPlaceable != null) {
        optionalPlaceable.placeRelative(
          xPosition,
          with(verticalAlignment) { align(optionalPlaceable.height, constrainedHeight) }
        )
        xPosition += optionalPlaceable.width
      }

      requiredPlaceables.forEach { placeable ->
        placeable.placeRelative(
          xPosition,
          with(verticalAlignment) { align(placeable.height, constrainedHeight) }
        )
        xPosition += placeable.width + spacing
      }
    }
  }
}
