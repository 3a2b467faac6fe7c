/*
 * Holds one reusable composable that draws a close icon with the generic close string as its
 * accessibility label. Background comes before padding, so the circle fills the full 30 dp while
 * the glyph is inset 6 dp on each side.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalColors
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes as ShapeTokens

/**
 * As a val in an object, the lambda is one shared instance that every caller reuses.
 */
object `ComposableSingletons$BlockedAccessCardKt` {
  // Close icon drawn on a filled background shape
  val closeIcon: @Composable () -> Unit = {
    Icon(
      Icons.Filled.Close,
      stringResource(R.string.generic_close),
      Modifier
        .size(30.dp)
        .background(LocalColors.current.palette.fill.secondary, ShapeTokens.circle)
        .padding(6.dp),
      LocalColors.current.palette.content.primary,
    )
  }
}
