/*
 * Maps a MapState to a copy that carries an undo sheet message for a completed stop. The message
 * says the stop failed or was delivered and is numbered by the stop's position in getStops().
 */
package com.veltavik.ui.home.navigate

import com.veltavik.core.entity.Attempt
import com.eltavo.route_optimiser.R
import app.text.ResourceString as FormattedString
import z2.Stop

private class MoveStopSheetWhenCompleted(
  private val viewModel: NavigateViewModel,
  private val stop: Stop,
) : (MapState) -> MapState {
  override fun invoke(state: MapState): MapState {
    val formatters = viewModel.formatters
    val stops = viewModel.getStops()
    val stopIndex: Int = stops.indexOf(stop) ?: 0
    val message = when (stop.completion.attempt) {
      // A pending stop has no completion to undo, so this throws IllegalStateException instead of
      // returning a state.
      Attempt.PENDING -> error("Cannot show undo message for pending stop")
      Attempt.FAILED -> FormattedString(R.string.stop_x_marked_as_failed_message, stopIndex)
      Attempt.SUCCEEDED -> FormattedString(R.string.stop_x_marked_as_delivered_message, stopIndex)
    }
    return state.copy(
      undoStopMessage = UndoStopMessage(
        stopId = stop.id,
        sheetMessage = message,
        isDelivery = stop.completion.attempt == Attempt.SUCCEEDED
      )
    )
  }
}
