package com.veltavik.components.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.PreviewHost
import com.veltavik.components.layouts.BreakpointLayout

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

/**
 * Wraps a preview in a [com.veltavik.components.compose.PreviewHost] and a [BreakpointLayout], and
 * shows [content] in a box with the given [modifier], a background from [colorProvider] clipped to
 * the shape from [shapeProvider], and [contentPadding] inside it.
 *
 * The content is placed at the top-start of the box.
 */
@Composable
fun DriverPreviewBox(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(8.dp),
  shapeProvider: @Composable () -> Shape = {
    AppTheme.cornerRadius
    CircuitShapes.lightRounded
  },
  colorProvider: @Composable () -> Color = { AppTheme.colors.neutralInverted.background },
  content: @Composable BoxScope.() -> Unit,
) {
  // PreviewHost is the outermost wrapper, so the layout and box both compose inside it.
  PreviewHost {
    BreakpointLayout {
      // Background comes before padding, so it fills the whole box and only the content is inset;
      // swapping them would leave the padding unpainted. Both providers run here, inside
      // PreviewHost and BreakpointLayout, not at the call site.
      Box(
        modifier = modifier
          .background(
            color = colorProvider(),
            shape = shapeProvider(),
          )
          .padding(contentPadding),
        contentAlignment = Alignment.TopStart,
      ) {
        // Content runs in BoxScope, so a child can use align to override the TopStart default.
        content()
      }
    }
  }
}
