/*
 * Wraps the Material IconButton and always turns on minimum touch target enforcement for it. The
 * file opts into the experimental Material API because that composition local needs it.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun CircuitIconButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  content: @Composable () -> Unit,
) {
  // Providing true here overrides an outer false value, but only for this button's content.
  CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides true) {
    IconButton(onClick, modifier, enabled, interactionSource, content)
  }
}
