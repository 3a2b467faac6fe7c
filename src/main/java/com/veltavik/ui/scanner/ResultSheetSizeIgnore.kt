/*
 * Single shared size listener that drops every IntSize it receives.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.unit.IntSize

internal object ResultSheetSizeIgnore : Function1<IntSize, Unit> {
  override fun invoke(size: IntSize) {}
}
