/*
 * Forwards each measured sheet size to onSize unchanged.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.unit.IntSize

internal class SheetSizeChanged(
    private val onSize: (IntSize) -> Unit,
) : Function1<IntSize, Unit> {
  override fun invoke(size: IntSize) {
    onSize(size)
  }
}
