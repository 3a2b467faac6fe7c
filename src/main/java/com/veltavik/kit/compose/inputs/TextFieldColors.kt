/*
 * A plain value that pairs a field's fill with an optional border colour for when it has no focus.
 */
package com.veltavik.kit.compose.inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.LocalCircuitColors

/** The colours a text field is drawn in: its fill, and its border while it has no focus. */
class TextFieldColors(val containerColor: Color, val unfocusedBorderColor: Color?) {
  /**
   * The default fill is the theme's weak neutral background. Call colors() only from a composable,
   * because it reads LocalCircuitColors.
   */
  companion object {
    /** A null border keeps the field's own. */
    @Composable
    fun colors(
      containerColor: Color = LocalCircuitColors.current.background.neutral.weak,
      unfocusedBorderColor: Color? = null,
    ) = TextFieldColors(containerColor, unfocusedBorderColor)
  }
}
