/*
 * Wraps caller-supplied content in a top-start aligned box that scrolls vertically.
 */
package com.veltavik.ui.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val editStopSheetLambda: @Composable (@Composable () -> Unit) -> Unit =
  { content ->
    Box(
      modifier = Modifier.verticalScroll(rememberScrollState()),
      contentAlignment = Alignment.TopStart
    ) {
      // The scroll position is remembered across recompositions, so content taller than the box
      // can scroll without resetting.
      content()
    }
  }
