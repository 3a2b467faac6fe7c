/*
 * Confirms adding a stop at a chosen map point. It posts true to the camera lock timer, then asks
 * the view model to create a stop in the current route at that point. Last, it tracks a
 * waypoint-selected event.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.kit.entity.Point

class OnConfirmAddMapStopClick(
    private val viewModel: EditRouteViewModel,
    private val point: Point
) {
    suspend operator fun invoke() {
        viewModel.mapController.cameraLockTimer.post(true)

        viewModel.createStop(
            CreateStop.Params(
                viewModel.route().id,
                point = point
            )
        )

        viewModel.eventTracking.track(
            DriverEvents.WaypointSelected(true, null)
        )
    }
}
