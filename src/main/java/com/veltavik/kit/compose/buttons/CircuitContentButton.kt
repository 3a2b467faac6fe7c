package com.veltavik.kit.compose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button in [colors] whose whole content is the caller's. */
@Composable
fun CircuitButton(
  onClick: () -> Unit,
  colors: CircuitButtonColors,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  content: @Composable () -> Unit,
) = CircuitButton(
  onClick = onClick,
  textContent = content,
  iconContent = {},
  modifier = modifier,
  enabled = enabled,
  style = colors.toStyle(),
)
