/*
 * Starts the navigation journey toward the stop with the tapped id.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId

private suspend fun EditRouteViewModel.onNavigateClick(stopId: StopId) {
    startNavigationJourney.start(stopId)
}
