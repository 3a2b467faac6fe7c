/*
 * Builds map content padding on every call from a supplied padding and two fixed paddings, always
 * with cover type Cover.
 */
package com.veltavik.ui.home.editroute.components

import androidx.compose.foundation.layout.PaddingValues
import app.ui.mapcontent.MapContentPadding
import padding.minus
import padding.plus

internal class PortraitMapPadding(
  private val paddingSupplier: () -> PaddingValues,
  private val basePadding: PaddingValues,
  private val extraPadding: PaddingValues
) : () -> MapContentPadding {
  override fun invoke(): MapContentPadding {
    val mapUrges = paddingSupplier()
    // The supplied padding is subtracted from the base, extra is then added, and the supplied
    // padding itself becomes the second MapContentPadding argument.
    val extendedPadding = basePadding - mapUrges
    val urges = extendedPadding + extraPadding
    return MapContentPadding(
      urges,
      mapUrges,
      MapContentCoverType.Cover,
    )
  }
}
