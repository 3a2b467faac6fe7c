/*
 * Places children one after another along a line tilted by an angle in degrees. Each centre is
 * chained from the previous one by half-extents projected onto the angle, and then everything is
 * shifted so the top-left bound sits at zero. The measure policy is remembered per angle and
 * passed to a plain Layout.
 */
package com.veltavik.kit.compose.layouts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntOffset
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A simple line layout that positions its children at [angle].
 */
@Composable
fun TiltedLineLayout(
  angle: Float,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  val measurePolicy = remember(angle) {
    // Dropping the minimum constraints lets each child keep its own size while the incoming
    // maximums still apply.
    MeasurePolicy { measurables, constraints ->
      val placeables = measurables.map { measurable ->
        measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
      }

      var currentPosition = Offset.Zero
      val cos = cos(Math.toRadians(angle.toDouble())).toFloat()
      val sin = sin(Math.toRadians(angle.toDouble())).toFloat()
      var minChildX = 0f
      var minChildY = 0f
      var maxChildX = 0f
      var maxChildY = 0f
      val positions = buildList {
        for ((i, placeable) in placeables.withIndex()) {
          val halfWidth = placeable.width / 2f
          val halfHeight = placeable.height / 2f
          // At 0° this step is (halfWidth, 0), so children sit edge to edge in a row; at 90° it is
          // about (0, halfHeight), so they stack vertically.
          val halfDistFromCenter = Offset(halfWidth * cos, halfHeight * sin)
          // Example at 0°, with widths 40 and 60 and height 20: the first centre is (0,0) and the
          // cursor moves to (20,0). The second centre is then (50,0), which gives top-lefts
          // (-20,-10) and (20,-10).
          val centerPos =
            if (i == 0) Offset.Zero
            else currentPosition + halfDistFromCenter // Skip if i == 0, just use Offset.Zero for first placeable
          val topLeftPos = centerPos - Offset(halfWidth, halfHeight)
          add(topLeftPos)

          // Update current position.
          currentPosition = centerPos + halfDistFromCenter

          // Update bounds based on child size and position.
          minChildX = min(minChildX, topLeftPos.x)
          minChildY = min(minChildY, topLeftPos.y)
          maxChildX = max(maxChildX, centerPos.x + halfWidth)
          maxChildY = max(maxChildY, centerPos.y + halfHeight)
        }
      }

      // The bounds start at 0, so the origin is always inside them. Negating the minimum, here
      // (20,10), moves the example children to (0,0) and (40,0) in a 100×20 layout.
      val offset = Offset(-minChildX, -minChildY)
      val offsetPositions = positions.map { pos ->
        IntOffset(
          (offset.x + pos.x).roundToInt(),
          (offset.y + pos.y).roundToInt()
        )
      }

      val boundingWidth = (offset.x + maxChildX).roundToInt()
      val boundingHeight = (offset.y + maxChildY).roundToInt()
      layout(boundingWidth, boundingHeight) {
        for ((i, placeable) in placeables.withIndex()) {
          // placeRelative mirrors these x positions in right-to-left layouts.
          placeable.placeRelative(offsetPositions[i])
        }
      }
    }
  }

  Layout(
    content = content,
    modifier = modifier,
    measurePolicy = measurePolicy
  )
}
