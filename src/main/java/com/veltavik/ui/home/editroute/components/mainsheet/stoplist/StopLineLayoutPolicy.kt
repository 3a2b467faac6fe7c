/*
 * Measure policy for a two-child row. The first child is an icon column. The second is a label
 * with a fixed width, and both children share the label's height.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object StopLineLayoutPolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    // Any other child count throws IllegalArgumentException while measuring.
    require(measurables.size == 2) { "StopLineLayout must contain exactly 2 children" }
    val iconsMeasurable = measurables[0]
    val labelMeasurable = measurables[1]
    val rightIndentPx = StopLineWidth.toPx().toInt()
    // For example, a max width of 400 px with a StopLineWidth of 40 px gives a label exactly 360
    // px wide. If the indent is wider than the space, the width clamps to 0 instead of going
    // negative.
    val labelMaxWidth = (constraints.maxWidth - rightIndentPx).coerceAtLeast(0)
    // The label is measured first so the icon column can match its height.
    val labelPlaceable = labelMeasurable.measure(
      constraints.copy(
        minWidth = labelMaxWidth,
        maxWidth = labelMaxWidth,
      ),
    )
    val iconsPlaceable = iconsMeasurable.measure(
      constraints.copy(maxHeight = labelPlaceable.height),
    )
    // The row fills the full max width. The icons sit at x 0 and the label starts right after the
    // icons' measured width.
    return layout(constraints.maxWidth, labelPlaceable.height) {
      iconsPlaceable.placeRelative(0, 0)
      labelPlaceable.placeRelative(iconsPlaceable.width, 0)
    }
  }
}
