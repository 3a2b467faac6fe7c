/*
 * Duplicates a stop by id. Only an Ok result sends an event that opens the new copy by its own
 * stop id; any other result is dropped with no message.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.DuplicateStop
import app.links.DeepLinkEvent
import outcome.Ok

class OnConfirmDuplicateStopClick(
    private val viewModel: EditRouteViewModel,
    private val stopId: StopId
) {
    suspend operator fun invoke() {
        when (val result = viewModel.duplicateStop.duplicate(stopId)) {
            is Ok -> {
                viewModel.eventQueue.send(DeepLinkEvent.OpenStop(result.value.stopId))
            }

            else -> {}
        }
    }
}
