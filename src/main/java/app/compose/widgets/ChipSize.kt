/*
 * Sizes a chip: its height, the gap beside its icon, the icon size and the label style. Big is
 * copied from Default, so the two share spacing and text style.
 */
package app.compose.widgets

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalTypography

data class ChipSize(
  val height: Dp,
  val spacing: Dp,
  val iconSize: Dp,
  val textStyle: TextStyle
) {
  companion object {
    val Default: ChipSize
      /**
       * The label is the theme's chipLabel with no baseline shift and the platform's extra font
       * padding turned off, so the text's height is its line box alone.
       */
      @Composable
      get() = ChipSize(
        height = 28.dp,
        spacing = 4.dp,
        iconSize = 16.dp,
        textStyle = LocalTypography.current.styles.chipLabel.copy(
          baselineShift = BaselineShift.None,
          platformStyle = PlatformTextStyle(
            includeFontPadding = false,
          )
        )
      )

    /** The stop detail sheet's chips: the default chip, taller, with a larger icon. */
    val Big: ChipSize
      @Composable
      get() = Default.copy(height = 32.dp, iconSize = 20.dp)
  }
}
