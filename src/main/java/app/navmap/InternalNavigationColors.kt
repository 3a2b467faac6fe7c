package app.navmap

import androidx.compose.ui.graphics.Color

/**
 * Defined colors for the internal navigation.
 */
internal data class InternalNavigationColors(
  val headerBackgroundColor: Color,
  val headerContentColor: Color,
  val endTimeBackgroundColor: Color,
  val endTimeContentColor: Color
)
