/*
 * Builds the animated brush that loading placeholders are painted with.
 */
package com.veltavik.ui.billing.compare

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import com.veltavik.kit.compose.theme.AppTheme

/** The fill of a loading placeholder: a light band sweeping across the neutral background. */
@Composable
fun shimmerBrush(): Brush {
  // x runs linearly from 0 to 1000 px over 1200 ms and jumps back to 0, so the band sweeps left to
  // right and then restarts.
  val x by rememberInfiniteTransition(label = "Shimmer").animateFloat(
    initialValue = 0f,
    targetValue = 1000f,
    animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
    label = "Shimmer offset",
  )
  val base = AppTheme.colors.background.neutral.secondary
  val light = AppTheme.colors.background.neutral.quaternary
  // The gradient spans 300 px ending at x. At x = 500 it is base at 200, light at 350 and base at
  // 500, and the default clamp mode fills everything else with base.
  return Brush.linearGradient(listOf(base, light, base), start = Offset(x - 300f, 0f), end = Offset(x, 0f))
}
