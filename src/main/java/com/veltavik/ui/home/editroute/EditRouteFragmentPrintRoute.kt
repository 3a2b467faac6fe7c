/*
 * Records a print event, then renders the view model's current route and stops as HTML through the
 * fragment's printer.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.utils.printing.HtmlRoutePrinter
import kotlinx.coroutines.CoroutineScope

internal class EditRouteFragmentPrintRoute(val fragment: EditRouteFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val stopPrinter: HtmlRoutePrinter = fragment.printer.get()
        fragment.eventTracking.dispatch(DriverEvents.PrintRoute)
        // A null route throws here, after the event was already dispatched.
        val route = fragment.viewModel.state.value.route!!
        val stops = fragment.viewModel.state.value.stops
        stopPrinter.renderHtml(route, stops)
    }
}
