/*
 * Padding provider that keeps only the bottom padding of the wrapped provider and sets start, top
 * and end to zero; the provider is read again on every call.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.PaddingValues

internal class PaddingFromProvider(
  private val provider: () -> PaddingValues
) : () -> PaddingValues {
  override fun invoke() = PaddingValues(bottom = provider().calculateBottomPadding())
}
