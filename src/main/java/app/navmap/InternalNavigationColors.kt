package app.navmap

import androidx.compose.ui.graphics.Color
import app.theme2.CircuitColors

/**
 * Defined colors for the internal navigation.
 */
data class InternalNavigationColors(
  val headerBackgroundColor: Color,
  val headerContentColor: Color,
  val endTimeBackgroundColor: Color,
  val endTimeContentColor: Color
)

/**
 * The navigation chrome's colours in this theme: a brand header with light content, and the end
 * time card on the toolbar background.
 */
val CircuitColors.chromeColors: InternalNavigationColors
  get() = InternalNavigationColors(
    headerBackgroundColor = background.accent.emphasis,
    headerContentColor = Color.White,
    endTimeBackgroundColor = toolbarBackground,
    endTimeContentColor = textPrimary,
  )
