/*
 * Adapts a MutableState into an (IntSize) -> Unit callback; each call overwrites the stored size.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class TabletLandscapeSizeCallback(
  private val sizeState: MutableState<IntSize>,
) : (IntSize) -> Unit {
  override fun invoke(size: IntSize) {
    sizeState.value = size
  }
}
