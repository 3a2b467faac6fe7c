package com.veltavik.ui.home.navigate.components

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/**
 * Measures the content with the extra height taken off its minimum height and reports the
 * extra height on top of the measured one.
 */
internal class SheetHeightMeasure(
  private val heightProvider: () -> Int,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
  override fun invoke(
    scope: MeasureScope,
    measurable: Measurable,
    constraints: Constraints,
  ): MeasureResult {
    // This can go negative when the extra height is larger than the minimum. It is clamped to 0
    // below so the constraints stay valid.
    val axisRequest = constraints.minHeight - heightProvider()
    val placeable = measurable.measure(constraints.copy(minHeight = max(0, axisRequest)))
    return scope.layout(
      width = placeable.width,
      height = placeable.height + heightProvider(),
    ) {
      placeable.place(0, 0)
    }
  }
}
