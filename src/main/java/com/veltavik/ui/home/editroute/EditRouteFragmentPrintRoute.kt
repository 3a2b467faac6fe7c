package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.utils.printing.StopPrinter
import kotlinx.coroutines.CoroutineScope

internal class EditRouteFragmentPrintRoute(val fragment: EditRouteFragment) {

    /**
     * Throws if the route is null, because of the !!. The tracking event is sent before the render
     * starts.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val stopPrinter: StopPrinter = fragment.printer.get()
        fragment.eventTracking.track(DriverEvents.PrintRoute)
        val route = fragment.viewModel.uiState.value.route!!
        val stops = fragment.viewModel.uiState.value.stops
        stopPrinter.renderHtml(route, stops)
    }
}
