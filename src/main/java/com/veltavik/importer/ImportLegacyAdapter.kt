package com.veltavik.importer

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.domain.interactors.CreateWholeRoute
import com.veltavik.kit.analytics.tracking.EventTracking

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates a whole route from stops of a legacy import through the [CreateWholeRoute] interactor.
 */
class ImportLegacyAdapter @Inject constructor(
    private val createWholeRoute: CreateWholeRoute,
    private val eventTracking: EventTracking,
    private val scope: CoroutineScope,
) {
    fun importFile(fileName: String, stops: List<ImportedStop>) {
        // Returns at once; tracking and route creation run later in the injected scope, and a
        // failure there is not reported to the caller.
        scope.launch {
            eventTracking.track(DriverEvents.ImportStarted)
            // Every stop is reported as imported, with a fixed 0 and true.
            eventTracking.track(
                DriverEvents.StopsImported(
                    stops.size,
                    0,
                    true,
                ),
            )
            createWholeRoute(
                fileName,
                stops.map { stop ->
                    CreateWholeRoute.StopInput(stop.address, stop.details)
                },
            )
        }
    }
}
