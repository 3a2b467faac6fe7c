package com.veltavik.ui.home.navigate

import p3.RouteUpdate

/**
 * Returns the update unchanged; the Boolean argument never affects the result.
 */
private val RouteUpdateFlagged: suspend (RouteUpdate, Boolean) -> RouteUpdate =
  { update, _: Boolean -> update }
