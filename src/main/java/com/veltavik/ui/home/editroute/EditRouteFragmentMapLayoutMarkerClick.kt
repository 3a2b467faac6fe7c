/*
 * Function object that the map calls with the stop id of a tapped marker. It keeps no state and
 * only forwards the id to onMarkerClick.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId

/**
 * Passes a tapped marker's stop id to the view model.
 */
internal class EditRouteFragmentMapLayoutMarkerClick(private val viewModel: EditRouteViewModel) : Function1<StopId, Unit> {
  override operator fun invoke(stopId: StopId) = with(viewModel) {
    onMarkerClick(stopId)
  }
}
