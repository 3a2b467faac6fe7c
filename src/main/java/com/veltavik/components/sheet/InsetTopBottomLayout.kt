/*
 * Lays out content together with top and bottom slots, and gives the content a lambda that returns
 * padding equal to the measured heights of those slots. The data class only bundles composable
 * above and below areas. onSizeChanged records the heights in pixels, and a derivedStateOf
 * converts them to dp, so the padding picks up new sizes. Placement of the three boxes is left to
 * InsetTopBottomLayoutMeasurePolicy.
 */
package com.veltavik.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity

/**
 * Composable content for the areas above and below; both are empty by default.
 */
data class InsetTopBottomLayout(
  val above: @Composable () -> Unit = {},
  val below: @Composable () -> Unit = {},
)

@Composable
fun InsetTopBottomLayout(
  modifier: Modifier = Modifier,
  top: @Composable () -> Unit = {},
  bottom: @Composable () -> Unit = {},
  content: @Composable (padding: () -> PaddingValues) -> Unit
) {
  var topHeight by remember { mutableStateOf(0) }
  var bottomHeight by remember { mutableStateOf(0) }

  val density = LocalDensity.current
  val padding by remember {
    derivedStateOf {
      PaddingValues(top = with(density) { topHeight.toDp() }, bottom = with(density) { bottomHeight.toDp() })
    }
  }

  Layout(
    modifier = modifier,
    content = {
      Box(Modifier.layoutId(InsetTopBottomLayoutIds.Content), propagateMinConstraints = true) {
        // Passing a lambda instead of the value defers the read of padding to where the content
        // uses it, so a change in slot height invalidates only those readers.
        content { padding }
      }
      Box(Modifier.layoutId(InsetTopBottomLayoutIds.Top).onSizeChanged { topHeight = it.height }) { top() }
      Box(Modifier.layoutId(InsetTopBottomLayoutIds.Bottom).onSizeChanged { bottomHeight = it.height }) { bottom() }
    },
    measurePolicy = InsetTopBottomLayoutMeasurePolicy
  )
}
