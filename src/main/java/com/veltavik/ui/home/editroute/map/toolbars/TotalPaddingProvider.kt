/*
 * Combines the map content padding with extra padding each time it is invoked.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import com.veltavik.kit.compose.padding.join
import androidx.compose.foundation.layout.PaddingValues
import app.ui.mapcontent.MapContentPadding

private class TotalPaddingProvider(
  private val contentProvider: () -> MapContentPadding,
  private val paddingProvider: () -> PaddingValues,
) : () -> MapContentPadding {
  override fun invoke(): MapContentPadding {
    // The content value is read once, so the joined padding and both copied fields come from the
    // same value. Both providers are called again on each invoke.
    val current = contentProvider()
    return MapContentPadding(
      padding = current.padding join paddingProvider(),
      internalNavigationHeaderPaddingOnly = current.internalNavigationHeaderPaddingOnly,
      coverType = current.coverType,
    )
  }
}
