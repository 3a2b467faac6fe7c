package app.compose.widgets

import androidx.compose.ui.graphics.Color

/**
 * Background and text colours for a badge.
 */
data class BadgeColors(
  val backgroundColor: Color,
  val textColor: Color
)
