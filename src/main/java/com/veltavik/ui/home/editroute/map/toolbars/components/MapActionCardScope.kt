package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/** Scope of a [MapActionCard]'s content: the elevation the card gives it. */
@Immutable
class MapActionCardScope(val elevation: Dp) {
  /** The thickness of a divider between the card's controls: the card's own elevation. */
  val dividerThickness: Dp get() = elevation
}
