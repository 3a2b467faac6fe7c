/*
 * Lays out three children picked by layout id, with top and bottom bars drawn over a content
 * child. The content's height is pinned to the incoming minimum height, and the layout is at least
 * tall enough to hold both bars.
 */
package com.veltavik.components.sheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal object InsetTopBottomLayoutMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Top and bottom are measured without minimum size; the content is limited to the minimum height.
    val looserConstraint = constraints.copy(minWidth = 0, minHeight = 0)
    // All three ids must be present, because requireNotNull throws IllegalArgumentException when
    // one is missing.
    val top = requireNotNull(measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Top }).measure(looserConstraint)
    val bottom = requireNotNull(measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Bottom }).measure(looserConstraint)

    val content = requireNotNull(
      measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Content }
    )
      .measure(
        constraints.copy(
          minHeight = constraints.minHeight,
          maxHeight = constraints.minHeight
        )
      )
    val headerHeight = top.height
    val footerHeight = bottom.height

    val width = constraints.maxWidth
    // For example, content 300 with bars 50 and 40 gives height 300 and the bottom bar at 260,
    // while content 0 gives height 90 and the bottom bar at 50.
    val height = max(content.height, headerHeight + footerHeight)
    return layout(width, height) {
      // The content is placed first so that both bars draw over it.
      content.placeRelative(0, 0)
      top.placeRelative(0, 0)
      bottom.placeRelative(0, height - footerHeight)
    }
  }
}
