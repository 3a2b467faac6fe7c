/*
 * Compares two snapshots of a route's stops and summarises the changes in a Diff. A null earlier
 * snapshot or a different routeId yields a Diff with only differentRoute set. Otherwise stops are
 * matched by id to collect added ids, whether any were removed, attempted-state changes in either
 * direction and edits to scheduling fields. Last, it checks whether the earlier snapshot's next
 * stop has since been attempted.
 */
package com.veltavik.domain.utils

import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops

object StopsDiffer {

    data class Diff(
        val differentRoute: Boolean = false,
        val stopsAdded: List<StopId> = emptyList(),
        val stopsRemoved: Boolean = false,
        val stopsDone: Boolean = false,
        val stopsUndone: Boolean = false,
        val stopsEditedRouteProps: Boolean = false,
        val stopsMovedToDone: List<StopId> = emptyList(),
        val nextStopHasBeenDone: Boolean = false,
    ) {
        fun hasStopsAdded() = stopsAdded.isNotEmpty()
        /**
         * Done and undone changes are not counted here, so a stop that only switches its attempted
         * state gives false.
         */
        fun hasChanges() = hasStopsAdded() || stopsRemoved || stopsEditedRouteProps
        fun hasStopsAddedOrRemoved() = hasStopsAdded() || stopsRemoved
    }

    fun getDiff(before: Stops?, after: Stops): Diff {
        if (before == null || before.routeId != after.routeId) {
            return Diff(differentRoute = true)
        }

        val addedStops = after.stops.filterNot { before.contains(it.id) }.map { it.id }
        val removedStops = before.any { after.contains(it.id).not() }
        var done = false
        var undone = false
        var editedRouteStops = false
        val doneStops = mutableListOf<StopId>()

        for (afterStop in after.stops) {
            // Stops found only in after are already in addedStops, so skipping them here keeps
            // them out of the done and edit checks.
            val beforeStop = before.find(afterStop.id) ?: continue

            if (afterStop.isAttempted() && !beforeStop.isAttempted()) {
                doneStops.add(afterStop.id)
                done = true
            } else if (!afterStop.isAttempted() && beforeStop.isAttempted()) {
                undone = true
            }

            // Only time windows, optimisation order and time at stop count as route edits; other field changes
            // leave stopsEditedRouteProps false.
            if (afterStop.timeWindowEarliest != beforeStop.timeWindowEarliest
                || afterStop.timeWindowLatest != beforeStop.timeWindowLatest
                || afterStop.optimizationOrder != beforeStop.optimizationOrder
                || afterStop.estimatedTimeAtStop != beforeStop.estimatedTimeAtStop) {
                editedRouteStops = true
            }
        }

        // The earlier snapshot's next stop is used, not the later one's, so this tells whether the
        // stop that was next has now been attempted.
        val nextStopHasBeenDone = before.nextStop()?.id?.let { doneStops.contains(it) } ?: false

        return Diff(
            differentRoute = false,
            stopsAdded = addedStops,
            stopsRemoved = removedStops,
            stopsDone = done,
            stopsUndone = undone,
            stopsEditedRouteProps = editedRouteStops,
            stopsMovedToDone = doneStops,
            nextStopHasBeenDone = nextStopHasBeenDone,
        )
    }
}
