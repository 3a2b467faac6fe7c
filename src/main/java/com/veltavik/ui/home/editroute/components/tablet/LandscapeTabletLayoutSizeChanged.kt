/*
 * Size-change listener that converts the reported height from pixels to Dp and writes it into
 * shared state; width is ignored.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import kotlin.Unit

private class LandscapeTabletLayoutSizeChanged(
  private val density: Density,
  private val state: MutableState<Dp>
) : (IntSize) -> Unit {

  override fun invoke(size: IntSize) {
    // Example: 300 px at density 2.0 becomes 150 dp.
    state.value = with(density) { size.height.toDp() }
  }
}
