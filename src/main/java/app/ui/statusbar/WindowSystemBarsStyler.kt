/*
 * Styles a window's status and navigation bars through a WindowCompat insets controller, and
 * switches to a transformed color when dark icons are asked for but not taken. A null window
 * leaves the controller null, so every call then does nothing.
 */
package app.ui.statusbar

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

/**
 * A [SystemBarsStyler] that engages in by-the-book style setting on a window.
 */
internal class WindowSystemBarsStyler(
  val view: View,
  val window: Window?,
) : SystemBarsStyler {

  private val insetsController = window?.let { window -> WindowCompat.getInsetsController(window, view) }

  override fun setStatusBarStyle(
    color: Color,
    darkIcons: Boolean,
    transformColorForLightContent: (Color) -> Color
  ) {
    insetsController?.isAppearanceLightStatusBars = darkIcons
    window?.let {
        window ->
      var newColor = color
      // Reads the flag back, and if dark icons did not stick, for example with no controller,
      // transforms the color so light icons stay readable.
      if (darkIcons && (insetsController?.isAppearanceLightStatusBars != true)) {
        newColor = transformColorForLightContent(color)
      }
      window.setStatusBarColor(newColor.toArgb())
    }
  }

  fun setNavigationBarStyle(
    color: Color,
    darkIcons: Boolean,
    contrastEnforced: Boolean,
    transformColorForLightContent: (Color) -> Color,
  ) {
    insetsController?.isAppearanceLightNavigationBars = darkIcons
    // setNavigationBarContrastEnforced exists only from API 29 (Q).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window?.setNavigationBarContrastEnforced(contrastEnforced)
    window?.let { window ->
      var newColor = color
      if (darkIcons && (insetsController?.isAppearanceLightNavigationBars != true)) {
        newColor = transformColorForLightContent(color)
      }
      window.setNavigationBarColor(newColor.toArgb())
    }
  }

  /**
   * Applies one color and icon setting to both bars, the status bar first.
   */
  fun setSystemBarStyles(
    color: Color,
    darkIcons: Boolean,
    contrastEnforced: Boolean,
    transformColorForLightContent: (Color) -> Color,
  ) {
    setStatusBarStyle(color, darkIcons, transformColorForLightContent)
    setNavigationBarStyle(color, darkIcons, contrastEnforced, transformColorForLightContent)
  }
}
