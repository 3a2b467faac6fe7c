/*
 * Shows an indeterminate circular spinner with a fixed size of 32dp. By default it takes its color
 * from the theme's primary foreground variant.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors

@Composable
fun CircuitProgressIndicator(
  modifier: Modifier = Modifier,
  color: Color = LocalCircuitColors.current.foreground.primary.variant,
  strokeWidth: Dp = 3.dp,
) {
  // The 32dp size comes after the caller's modifier, so a size the caller sets earlier in the
  // chain wins.
  CircularProgressIndicator(
    modifier = modifier.size(32.dp),
    color = color,
    strokeWidth = strokeWidth,
  )
}
