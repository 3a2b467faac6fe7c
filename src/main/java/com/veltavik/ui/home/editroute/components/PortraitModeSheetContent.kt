/*
 * Renders portrait sheet content with extra space below it that scales with the sheet's collapse
 * fraction, reaching the full bottom padding at fraction 1. The padding is converted to pixels and
 * scaled. The result is reported as consumed window insets and added below the content by a custom
 * layout. heightIn keeps the inner box at 72 dp or taller.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.applyConsumedWindowInsets
import com.veltavik.components.compose.asPx
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.collapseFraction
import numeric.roundToInt

private class PortraitModeSheetContent(
  private val padding: PaddingValues,
  private val state: DraggableSheetState,
  private val content: @Composable () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val density = LocalDensity.current
    val fraction = asPx(padding.calculateBottomPadding())
    // This is a lambda, so layout reads the current progress each time. Example: 48 px of padding
    // at fraction 0.5 gives 24 px.
    val navBarHeight = remember(fraction, state) { { roundToInt(state.progress.collapseFraction * fraction) } }
    val modifier = Modifier.applyConsumedWindowInsets(remember(density, navBarHeight) {
      { PaddingValues(bottom = with(density) { navBarHeight().toDp() }) }
    }).layout(remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(navBarHeight) {
      { measurable, constraints ->
        val i = constraints.minHeight - navBarHeight()
        // The content's minimum height is reduced by the extra space and clamped at zero. For
        // example, a minHeight of 20 with 24 px of space gives 0.
        val placeable = measurable.measure(constraints = constraints.copy(minHeight = if (i < 0) 0 else i))
        // The reported height is the content height plus the extra space. The content is placed at
        // the top, so the space falls beneath it.
        val i1 = navBarHeight() + placeable.height
        layout(width = placeable.width, height = i1) {
          placeable.place(0, 0)
        }
      }
    }).heightIn(min = 72.dp)
    // propagateMinConstraints passes the box's minimum size, at least 72 dp, on to the content.
    Box(
      modifier = modifier,
      propagateMinConstraints = true
    ) {
      content()
    }
  }
}
