/*
 * Paints a filled circle in the stop's resource color, sized only by the caller's modifier.
 */
package com.veltavik.components.stops

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import colors.ResourceColors
import com.veltavik.core.entity.StopColor

@Composable
fun StopColorDot(color: StopColor, modifier: Modifier = Modifier) {
  val dotColor = ResourceColors.stopColor(color)

  Box(
    modifier = modifier.drawWithCache {
      onDrawWithContent {
        // Defaults center the circle and use half the shorter side as its radius.
        drawCircle(color = dotColor)
      }
    },
  )
}
