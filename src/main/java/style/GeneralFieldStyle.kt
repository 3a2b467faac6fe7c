package style

import androidx.compose.ui.graphics.Color

/** The colours a general field draws in, picked once for its enabled or disabled state. */
data class GeneralFieldStyle(
  val backgroundColor: Color,
  val normalColor: Color,
  val inactiveColor: Color,
  val warningColor: Color,
)
