/*
 * Stacks three children, found by layout id, in a box as wide as the incoming maximum width.
 * Content gets a fixed height and the top and bottom bars overlay its upper and lower edges; the
 * box grows taller only when the bars together outsize the content.
 */
package com.veltavik.components.sheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/** Measure policy for [MinimumHeightInsetTopBottomLayout]. */
class MinimumHeightInsetTopBottomLayoutPolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The top and bottom children only keep the incoming maximums; their
        // minimum dimensions are cleared.
        val unconstrainedChildren = constraints.copy(minWidth = 0, minHeight = 0)
        // Each child is looked up by its id, and a missing one makes requireNotNull throw.
        val topPlaceable = requireNotNull(measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Top })
            .measure(unconstrainedChildren)
        val bottomPlaceable = requireNotNull(measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Bottom })
            .measure(unconstrainedChildren)
        // The content is measured with its height fixed to the minimum height constraint.
        val contentConstraints = constraints.copy(
            minHeight = constraints.minHeight,
            maxHeight = constraints.minHeight,
        )
        val contentPlaceable = requireNotNull(measurables.firstOrNull { it.layoutId == InsetTopBottomLayoutIds.Content })
            .measure(contentConstraints)
        val verticalFillerHeight = topPlaceable.height + bottomPlaceable.height
        // For example, bars of 100 and 60 px over content fixed at 120 px give a height of 160,
        // while the content stays 120 tall.
        val actualHeight = max(verticalFillerHeight, contentPlaceable.height)
        return layout(
            width = constraints.maxWidth,
            height = actualHeight,
        ) {
            // Placement order sets drawing order, so the bars draw above the content.
            contentPlaceable.placeRelative(0, 0)
            topPlaceable.placeRelative(0, 0)
            // Pins the bottom bar to the lower edge, so in the example it lands at y = 100.
            bottomPlaceable.placeRelative(0, actualHeight - bottomPlaceable.height)
        }
    }

    companion object {
        val instance = MinimumHeightInsetTopBottomLayoutPolicy()
    }
}
