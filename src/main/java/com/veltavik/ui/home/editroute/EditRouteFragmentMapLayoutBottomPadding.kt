/*
 * Adapts a full padding provider to a bottom-only one: a provider giving a bottom of 120 makes
 * this return 120.
 */
package com.veltavik.ui.home.editroute

import app.ui.mapcontent.MapContentPadding

/**
 * Narrows the map padding to its bottom value, reading the provider at call time rather than at
 * construction.
 */
internal class EditRouteFragmentMapLayoutBottomPadding(private val stopProvider: () -> MapContentPadding) : Function0<Int> {
  override operator fun invoke(): Int = with(stopProvider) {
    invoke().bottom
  }
}
