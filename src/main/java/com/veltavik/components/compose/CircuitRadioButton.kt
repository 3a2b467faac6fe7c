/*
 * Wraps the Material RadioButton and passes its arguments straight through. When the caller gives
 * no colors, it builds them from the current theme: selected uses the primary background,
 * unselected uses the secondary background variant, and disabled uses the secondary border.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.veltavik.kit.compose.theme.LocalCircuitColors

@Composable
fun CircuitRadioButton(
  selected: Boolean,
  onClick: (() -> Unit)?,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  colors: RadioButtonColors? = null
) {
  // Arguments are passed by position, so their order must match RadioButton's parameters. If the
  // caller supplies colors, that object replaces all three theme colors, not just some of them.
  RadioButton(
    selected,
    onClick,
    modifier,
    enabled,
    interactionSource,
    colors ?: RadioButtonDefaults.colors(
      selectedColor = LocalCircuitColors.current.background.primary.base,
      unselectedColor = LocalCircuitColors.current.background.secondary.variant,
      disabledColor = LocalCircuitColors.current.border.secondary.base
    )
  )
}
