/*
 * Measures a vertical stack in which at most one child, marked fill through
 * HandleLayoutParentData, takes the height the other children leave under the minimum height.
 * Children that are not fill are measured first and their heights summed. The fill child then gets
 * the leftover space as its minimum height. All children are placed at x 0, one below another.
 */
package com.veltavik.components.sheet

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.ui.layout.HandleLayoutParentData

internal object HandleLayoutMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val placeables = arrayOfNulls<Placeable>(measurables.size)

    // measure layouts which have a well-known height first, in order to be able to allocate
    // the remaining space to the fill children
    var fixedSize = 0
    measurables.forEachIndexed { index, measurable ->
      val fill = (measurable.parentData as? HandleLayoutParentData)?.fill ?: false

      if (!fill) {
        val placeable = measurable.measure(constraints.copy(minHeight = 0))
        placeables[index] = placeable
        fixedSize += placeable.height
      }
    }

    val openChildren = placeables.count { it == null }
    require(openChildren <= 1) { "Multiple fill children are not supported" }

    // For example, minHeight 300 with fixed heights summing to 120 gives 180; if the fixed heights
    // exceed minHeight, it is 0.
    val maxForceFillHeight = (constraints.minHeight - fixedSize).coerceAtLeast(0)

    // measure the remaining fill children with the open remaining space
    for (i in measurables.indices) {
      if (placeables[i] == null) {
        val measurable = measurables[i]
        // maxHeight is the larger of the leftover and the incoming maxHeight.
        val placeable =
          measurable.measure(
            constraints.copy(
              minHeight = maxForceFillHeight,
              maxHeight = maxForceFillHeight.coerceAtLeast(constraints.maxHeight),
            ),
          )
        placeables[i] = placeable
        fixedSize += placeable.height
      }
    }

    val placeablesCompat = placeables.filterNotNull()

    // Width is the widest child; height is the sum of all child heights.
    val width = placeablesCompat.maxOf { it.width }
    val height = fixedSize

    return layout(width, height) {
      var y = 0
      placeablesCompat.forEach { placeable ->
        placeable.placeRelative(0, y)
        y += placeable.height
      }
    }
  }
}
