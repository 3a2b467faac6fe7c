/*
 * Pads one child with either a default or a fallback set of padding, chosen on each measure pass.
 * If font scale exceeds 1, measuring forces the fallback. Otherwise it keeps the default only if
 * the child's maximum intrinsic size plus the default padding fits the incoming maximum
 * constraints. The intrinsic queries follow the same choice, so parents asking for sizes get
 * matching numbers. The companion helpers do the shared measuring, placing and pixel conversion.
 */
package com.veltavik.kit.compose.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * A layout modifier that allows for two padding values (a default and a fallback). The fallback
 * is used when the font is scaled up or when there isn't enough space to display the default value
 */
class ReduciblePaddingLayoutModifier(
  private val defaultPadding: PaddingValues,
  private val fallbackPadding: PaddingValues? = null
) : LayoutModifier {
  override fun MeasureScope.measure(
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    // With no fallback there is nothing to switch to, so the default is used and no intrinsic
    // queries are made.
    val placeable = if (fallbackPadding != null) {
      if (fontScale > 1f) {
        //force the fallback padding if font scaling is happening
        measurePadding(measurable, constraints, fallbackPadding)
      } else {
        //try the default padding and see if it fits
        var horizontalPadding = defaultPadding.horizontalPadding(this)
        var verticalPadding = defaultPadding.verticalPadding(this)

        // Width is asked for at the full available height, and height at the full available width.
        // A child with a max intrinsic width of 90px and 8px padding on each side needs 106, which
        // overflows a maxWidth of 100 and selects the fallback.
        val maxIntrinsicWidth =
          measurable.maxIntrinsicWidth(constraints.maxHeight) + horizontalPadding
        val maxIntrinsicHeight =
          measurable.maxIntrinsicHeight(constraints.maxWidth) + verticalPadding

        if (maxIntrinsicWidth > constraints.maxWidth
          || maxIntrinsicHeight > constraints.maxHeight
        ) {
          // doesn't fit! switch to fallback
          measurePadding(measurable, constraints, fallbackPadding)
        } else {
          measurePadding(measurable, constraints, defaultPadding)
        }
      }
    } else {
      measurePadding(measurable, constraints, defaultPadding)
    }

    return placeable
  }

  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurable: IntrinsicMeasurable,
    height: Int
  ): Int {
    // Minimum intrinsics report the fallback padding whenever one exists, whatever the font scale.
    val paddingValues = fallbackPadding ?: defaultPadding //try to be smaller if possible
    return measurable.minIntrinsicWidth(height) + paddingValues.horizontalPadding(this)
  }

  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
    measurable: IntrinsicMeasurable,
    height: Int
  ): Int {
    // Maximum intrinsics use the fallback only when font scaling is happening, the same case in
    // which measure forces it.
    val paddingValues = if (fontScale > 1f && fallbackPadding != null) {
      fallbackPadding
    } else defaultPadding

    return measurable.maxIntrinsicWidth(height) + paddingValues.horizontalPadding(this)
  }

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurable: IntrinsicMeasurable,
    width: Int
  ): Int {
    val paddingValues = fallbackPadding ?: defaultPadding
    return measurable.minIntrinsicHeight(width) + paddingValues.verticalPadding(this)
  }

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurable: IntrinsicMeasurable,
    width: Int
  ): Int {
    val paddingValues = if (fontScale > 1f && fallbackPadding != null) {
      fallbackPadding
    } else defaultPadding

    return measurable.maxIntrinsicHeight(width) + paddingValues.verticalPadding(this)
  }

  companion object {
    /**
     * Shrinks the constraints by the padding (offset does not go below zero) and measures the
     * child. It then adds the padding back, clamps the size to the original constraints and places
     * the child at the direction-aware left and top insets.
     */
    private fun MeasureScope.measurePadding(
      measurable: Measurable,
      constraints: Constraints,
      paddingValues: PaddingValues,
    ): MeasureResult {
      val horizontal = paddingValues.horizontalPadding(this)
      val vertical = paddingValues.verticalPadding(this)

      val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

      val width = constraints.constrainWidth(placeable.width + horizontal)
      val height = constraints.constrainHeight(placeable.height + vertical)
      return layout(width, height) {
        placeable.place(
          paddingValues.calculateLeftPadding(layoutDirection).roundToPx(),
          paddingValues.calculateTopPadding().roundToPx()
        )
      }
    }

    /**
     * Sums both sides in Dp before rounding once. The total can therefore differ by a pixel from
     * rounding each side separately, as the placement offsets do.
     */
    private fun PaddingValues.horizontalPadding(scope: IntrinsicMeasureScope): Int {
      return with(scope) {
        (calculateRightPadding(layoutDirection) + calculateLeftPadding(layoutDirection)).roundToPx()
      }
    }

    private fun PaddingValues.verticalPadding(scope: IntrinsicMeasureScope): Int {
      return with(scope) {
        (calculateBottomPadding() + calculateTopPadding()).roundToPx()
      }
    }
  }
}
