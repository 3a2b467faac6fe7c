/*
 * Pads one child with values from a lambda that is called on each measure pass, so the padding can
 * change without rebuilding the modifier. The child is measured in constraints shrunk by the
 * padding, then placed at the direction-aware left and top insets.
 */
package com.veltavik.kit.compose.padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

fun Modifier.padding(factory: () -> PaddingValues) = layout { measurable, constraints ->
  val paddingValues = factory()

  val horizontal = paddingValues.calculateLeftPadding(layoutDirection).roundToPx() +
      paddingValues.calculateRightPadding(layoutDirection).roundToPx()
  val vertical = paddingValues.calculateTopPadding().roundToPx() +
      paddingValues.calculateBottomPadding().roundToPx()
  // With 8px on each side and a maxWidth of 100, the child gets at most 84px, and the final width
  // is clamped back within the original constraints.
  val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
  val width = constraints.constrainWidth(placeable.width + horizontal)
  val height = constraints.constrainHeight(placeable.height + vertical)
  layout(width, height) {
    placeable.place(
      paddingValues.calculateLeftPadding(layoutDirection).roundToPx(),
      paddingValues.calculateTopPadding().roundToPx()
    )
  }
}
