/*
 * Converts a measured pixel height to Dp and stores it in the shared state; at density 2, 300 px
 * becomes 150 dp.
 */
package com.veltavik.ui.home.editroute.components.tablet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

private class HeightMeasureLambda(
  val density: Density,
  val heightState: MutableState<Dp>,
) : (IntSize) -> Unit {
  override fun invoke(size: IntSize) {
    heightState.value = with(density) { size.height.toDp() }
  }
}
