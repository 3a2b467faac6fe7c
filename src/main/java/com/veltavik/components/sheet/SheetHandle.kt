/*
 * Builds an InsetTopBottomLayout whose above area draws a divider with a centered 48 by 4 dp
 * pill-shaped handle, colored with the theme's neutral handle border color. The below area keeps
 * its empty default.
 */
package com.veltavik.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.LocalCircuitColors

fun SheetHandle(): InsetTopBottomLayout {
  return InsetTopBottomLayout(
    above = {
      Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircuitDivider()

        // Declared after the divider, so it is drawn on top of it.
        Box(
          modifier = Modifier
            .align(Alignment.Center)
            .width(48.dp)
            .height(4.dp)
            .background(LocalCircuitColors.current.border.neutral.handle, CircuitShapes.pill),
        )
      }
    },
  )
}
