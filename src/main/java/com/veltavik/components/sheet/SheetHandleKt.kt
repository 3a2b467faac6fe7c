/*
 * Draws two sheet handle styles from theme colors. One is an empty, full-width surface 30dp tall
 * in the sheet surface color. The other is a centered 48 by 3dp pill bar set 5dp below the top of
 * a full-width box.
 */
package com.veltavik.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import app.theme2.CircuitShapes

@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
  CircuitSurface(
    modifier = modifier.fillMaxWidth().height(30.dp),
    color = LocalCircuitColors.current.ui.surface.sheet,
  ) {
  }
}

@Composable
fun TopSheetHandle(modifier: Modifier = Modifier) {
  Box(modifier = modifier.fillMaxWidth()) {
    // The caller's modifier sizes the outer row, while the bar keeps its fixed size and stays
    // centered.
    Box(
      modifier = Modifier
        .align(Alignment.Center)
        .padding(top = 5.dp)
        .width(48.dp)
        .height(3.dp)
        .background(LocalCircuitColors.current.border.neutral.handle, CircuitShapes.pill),
    )
  }
}
