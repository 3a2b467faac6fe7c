/*
 * Passes insets lazily: the factory runs inside a composed modifier, so each modified element
 * evaluates it during composition.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.consumedWindowInsets(factory: () -> PaddingValues): Modifier =
  composed { consumeWindowInsets(factory()) }
