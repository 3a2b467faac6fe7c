/*
 * Draws an icon over a blurred, shifted copy of itself tinted in the shadow colour, so the copy
 * reads as a drop shadow.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun IconWithShadow(
  painter: Painter,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  tint: Color = Color.Unspecified,
  shadowColor: Color = Color.Black.copy(alpha = 0.3f),
  offsetX: Dp = 0.dp,
  offsetY: Dp = 1.dp,
  blurRadius: Dp = 4.dp
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // Drawn first so the sharp icon below paints over it; by default it sits 1 dp lower and is
    // blurred by 4 dp.
    Icon(
      painter = painter,
      modifier = Modifier
        .offset(x = offsetX, y = offsetY)
        .blur(radius = blurRadius),
      // Don't use content description because it's duplicated
      contentDescription = null,
      tint = shadowColor
    )
    // Carries the caller's description and tint, and stays at the box's top-start corner.
    Icon(
      painter = painter,
      contentDescription = contentDescription,
      tint = tint
    )
  }
}
