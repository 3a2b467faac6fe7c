package app.compose.widgets

import androidx.compose.ui.graphics.Color

/**
 * Background and content colours for a delivery badge.
 */
data class DeliveryBadgeColors(
  val backgroundColor: Color,
  val contentColor: Color
)
