package com.veltavik.ui.home.navigate.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density

/**
 * Bottom padding equal to the provided pixel height, converted to dp.
 */
internal class NavBarPaddingProvider(
  private val density: Density,
  private val heightProvider: () -> Int,
) : () -> PaddingValues {
  /**
   * The height is read on every call, so the padding follows later height changes. For example, 96
   * px at density 2 gives 48 dp.
   */
  override fun invoke(): PaddingValues = PaddingValues(bottom = with(density) { heightProvider().toDp() })
}
