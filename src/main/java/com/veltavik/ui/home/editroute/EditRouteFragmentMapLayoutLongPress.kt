/*
 * Turns a long press on the map into adding a stop at the pressed point. The route summary in the
 * view model's current viewState is read on every press, so each press decides afresh whether a
 * confirmation dialog is shown first.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.entity.Point
import events.EditRouteEvent

/**
 * Handles a long press on the map at the given point.
 */
internal class EditRouteFragmentMapLayoutLongPress(private val viewModel: EditRouteViewModel) : Function1<Point, Unit> {
  override operator fun invoke(point: Point) = with(viewModel) {
    // When canAddStops is true, a confirmation dialog is requested. Otherwise the point goes
    // straight to onConfirmAddMapStopClick.
    if (viewState.routeSummary.canAddStops) {
      sendEvent(EditRouteEvent.ShowConfirmAddMapStopDialog(point))
    } else {
      onConfirmAddMapStopClick(point)
    }
  }
}
