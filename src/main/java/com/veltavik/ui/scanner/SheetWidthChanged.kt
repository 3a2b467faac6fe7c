/*
 * Reports the measured width but replaces the measured height with the captured one, so a measured
 * size of 1080x600 with height 400 is reported as 1080x400.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.unit.IntSize

internal class SheetWidthChanged(
    private val onSize: (IntSize) -> Unit,
    private val height: Int,
) : Function1<IntSize, Unit> {
  override fun invoke(size: IntSize) {
    onSize(IntSize(width = size.width, height = height))
  }
}
