/*
 * Wraps the view model's onMapViewClick as a function object. Each call forwards once and keeps no
 * state. The navigation toolbar passes it as its fit-all-stops click.
 */
package com.veltavik.ui.home.editroute

/**
 * Adapter that lets a map click be passed where a no-argument callback is expected.
 */
internal class EditRouteFragmentMapLayoutMapViewClick(private val viewModel: EditRouteViewModel) : Function0<Unit> {

  override operator fun invoke() = with(viewModel) {
    onMapViewClick()
  }
}
