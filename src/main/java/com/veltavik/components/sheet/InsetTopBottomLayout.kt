package com.veltavik.components.sheet

import androidx.compose.runtime.Composable

/**
 * Composable content for the areas above and below; both are empty by default.
 */
data class InsetTopBottomLayout(
  val above: @Composable () -> Unit = {},
  val below: @Composable () -> Unit = {},
)
