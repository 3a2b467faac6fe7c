/*
 * Shows a volume level as two concentric circles behind a box, which is clickable only when a
 * handler is given. The clamped level springs toward its target, and each frame sizes a faint wide
 * circle and a solid narrow one from it.
 */
package com.veltavik.components.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.AppTheme

@Composable
public fun ListeningVolumeBox(
  level: Float,
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  color: Color = AppTheme.colors.secondaryText
) {
  // A level of 6 gives 0.5, a level of 9.6 or above clamps to 0.8, and negatives clamp to 0.
  val scale by animateFloatAsState(
    // Keeps the scale within 0..0.8
    targetValue = (level / 12f).coerceIn(0f..0.8f),
    animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f, visibilityThreshold = 0.002f),
    label = "Listening volume visualizer scale"
  )

  val clickable = if (onClick != null) {
    Modifier.clickable(
      // No visual indication on click
      indication = null,
      interactionSource = remember { MutableInteractionSource() },
      onClick = onClick
    )
  } else {
    Modifier
  }

  Box(
    modifier = modifier
      .then(clickable)
      .drawBehind {
        val r = size.minDimension / 2
        val insetScale = 0.7f
        val volumeOuterScale = 0.2f

        // At scale 0.5 this radius is 0.65 of half the shorter side, and at most it is 0.86.
        drawCircle(
          color = color,
          radius = (insetScale * scale + (1 - insetScale)) * r,
          alpha = 0.35f
        )
        // At silence both circles are 0.3 of the half-side, and this one grows to at most 0.46.
        drawCircle(
          color = color,
          // Animate size between some range so not too large or too small
          radius = (volumeOuterScale * scale + (1 - insetScale)) * r
        )
      }
  )
}
