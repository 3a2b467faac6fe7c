package com.veltavik.components.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import flowrow.FlowRowLine
import flowrow.FlowRowParentData
import kotlin.math.max

/**
 * This is how we measure FlowRow
 *
 * 1. Work line by line, left-to-right
 * 2. Lay out children into a line until the next one does not fit, then
 *    start a new line below it
 *
 * A child that asks to fill the row (tested via parent data) takes the rest
 * of the current row, or at least its minimum intrinsic width.
 */
internal class FlowRowMeasurePolicy(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
) : MeasurePolicy {
    /**
     * With no children, no row is finished and the layout is maxWidth wide and 0 tall.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val lines = mutableListOf<FlowRowLine>()
        val maxWidth = constraints.maxWidth
        var totalHeight = 0
        // Each line records its own y when it is created, so offsets are fixed as children are
        // added and need no second pass.
        var current: FlowRowLine = FlowRowLine(maxWidth, horizontalSpacing, y = 0)

        // Spacing is added only between rows, never above the first. For example, with rows 20 and
        // 30 tall and spacing 8, the height is 20 + 8 + 30 = 58.
        fun finishRow() {
            if (lines.isNotEmpty()) {
                totalHeight += verticalSpacing
            }
            totalHeight += current.maxHeight
            lines += current
            // The next row's y already includes the gap. After a 20-tall first row with spacing 8,
            // the next row starts at y = 28.
            current = FlowRowLine(
                maxWidth = maxWidth,
                horizontalSpacing = horizontalSpacing,
                y = totalHeight + verticalSpacing,
            )
        }

        measurables.forEach { measurable ->
            val parentData = measurable.parentData as? FlowRowParentData
            val rowItem = parentData?.fillRow == true

            // Intrinsic widths are queried against the max height, so the child reports its widths
            // for the tallest space it may get.
            val hintedWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
            val absoluteMinWidth = measurable.minIntrinsicWidth(constraints.maxHeight)
            val remainingCurrentWidth = current.remainingWidth()
            // The width is capped at the parent's max width, so a single non-filling child never
            // gets more than one full row.
            val maxItemWidth = if (rowItem) {
                // If that element is requesting to fill, take the rest of the current row,
                // but never less than its minimum width
                max(remainingCurrentWidth, absoluteMinWidth)
            } else constraints.maxWidth.coerceAtMost(hintedWidth)

            // Measuring happens before the wrap check, so the wrap decision uses the real measured
            // width, not the intrinsic hint.
            val placeable = measurable.measure(
                constraints.copy(
                    // Keep the minimum width from exceeding the maximum width
                    minWidth = if (absoluteMinWidth > maxItemWidth) maxItemWidth else absoluteMinWidth,
                    maxWidth = maxItemWidth,
                )
            )

            // If now the current item can not fit in the current row width,
            // move to the next row for this item.
            if (
                current.placeables.isNotEmpty() &&
                placeable.width > current.remainingWidth()
            ) {
                // A row is wrapped only when it already holds something, so a child wider than the
                // row gets a row of its own.
                finishRow()
            }

            // Add item to the line that needs to be placed
            current.apply {
                if (placeables.isNotEmpty()) {
                    // Spacing goes only between items, so the first item in a line sits at x = 0.
                    cursor += horizontalSpacing
                }
                placeables.add(placeable)
                offsets.add(IntOffset(cursor, y))
                cursor += placeable.width
                maxHeight = max(maxHeight, placeable.height)
            }

            // If there is exhausted resource in a row, submit it and create a new one
            // to hold incoming items.
            if (current.remainingWidth() <= 0) {
                // A row filled exactly, or overfilled, is closed at once, so the next child starts
                // on a fresh line.
                finishRow()
            }
        }

        // The loop above only submits a row once it runs out of width.
        // Submit the line if there is anything in the current line.
        if (current.placeables.isNotEmpty()) {
            finishRow()
        }

        // The layout always takes the full max width, whatever the widest line is.
        return layout(width = maxWidth, height = totalHeight) {
            lines.forEach { line ->
                line.placeables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(line.offsets[index])
                }
            }
        }
    }
}
