/*
 * Shows a toast for a stop whose attempt is settled. It finds the stop's position in the view
 * model's stop list and picks the delivered or failed label for that position. It then passes the
 * stop id, the label and a success flag to the toast controller.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.Attempt
import com.eltavo.route_optimiser.R
import app.model.Stop
import app.text.LabelFactory
import app.stops.model.MapConfig

class MoveStopSheetWhenCompleted(
    private val viewModel: EditRouteViewModel,
    private val stop: Stop
) {
    suspend operator fun invoke() {
        val toastController = viewModel.toastController
        val stopId = stop.stopId
        val index = viewModel.getStops().indexOf(stop) ?: 0
        // PENDING throws IllegalStateException through error(), so callers must invoke this only
        // once the attempt is SUCCEEDED or FAILED.
        val message = when (stop.details.attempt) {
            Attempt.SUCCEEDED ->
                LabelFactory.create(
                    R.string.stop_x_marked_as_delivered_message,
                    index
                )

            Attempt.FAILED ->
                LabelFactory.create(
                    R.string.stop_x_marked_as_failed_message,
                    index
                )

            Attempt.PENDING ->
                error("Cannot show undo message for pending stop")
        }

        val isSuccess = stop.details.attempt == Attempt.SUCCEEDED

        with(toastController) {
            show(
                MapConfig.Toast(
                    stopId,
                    message,
                    isSuccess
                )
            )
        }
    }
}
