/*
 * Records import analytics and then builds a route from the imported stops, inside a coroutine on
 * the injected scope.
 */
package com.veltavik.importer

import app.importer.ImportedStop
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.domain.interactors.CreateWholeRoute
import analytics.EventDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates a whole route from stops of a legacy import through the [CreateWholeRoute] interactor.
 */
class ImportLegacyAdapter @Inject constructor(
    private val createWholeRoute: CreateWholeRoute,
    private val eventTracking: EventDispatcher,
    private val scope: CoroutineScope,
) {
    fun importFile(fileName: String, stops: List<ImportedStop>) {
        // importFile returns at once. Both events are dispatched before createWholeRoute runs, and
        // a failure inside the coroutine is not thrown to the caller.
        scope.launch {
            eventTracking.dispatch(DriverEvents.ImportRoute)
            eventTracking.dispatch(
                DriverEvents.WaypointsAdded(
                    stops.size,
                    0,
                    true,
                ),
            )
            // Each imported stop becomes one CreateStopInfo with only its address, session and
            // notes, in input order.
            createWholeRoute(
                fileName,
                stops.map { stop ->
                    CreateWholeRoute.CreateStopInfo(stop.address, stop.session, stop.notes)
                },
            )
        }
    }
}
