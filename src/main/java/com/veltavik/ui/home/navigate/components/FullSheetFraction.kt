package com.veltavik.ui.home.navigate.components

/**
 * Provider that always returns a constant `1f` value.
 */
internal object FullSheetFraction : () -> Float {
  /**
   * Used where the full sheet height applies, i.e. a fraction of 1 with no scaling.
   */
  override fun invoke() = 1f
}
