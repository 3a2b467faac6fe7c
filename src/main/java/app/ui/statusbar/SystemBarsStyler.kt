package app.ui.statusbar

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * A styler for the system bars (the status bar and the navigation bar)
 */
@Stable
internal interface SystemBarsStyler {

  /**
   * Sets the status bar style for the provided parameters.
   *
   * @param color The color of the status bar.
   * @param darkIcons If true, instructs the system to use dark icons on a light status bar,
   * for increased contrast.
   * @param transformColorForLightContent Applied to the color when dark icons were requested
   * but could not be set.
   */
  fun setStatusBarStyle(
    color: Color,
    darkIcons: Boolean,
    transformColorForLightContent: (Color) -> Color,
  )
}
