/*
 * Stores each reported size into a shared Compose state, so readers of that state see the latest
 * sheet size.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class EditRouteSheetSizeUpdater(
  private val sizeState: MutableState<IntSize>,
) : (IntSize) -> Unit {
  override fun invoke(size: IntSize) {
    sizeState.value = size
  }
}
