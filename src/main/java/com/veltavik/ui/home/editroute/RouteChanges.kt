/*
 * Compares two snapshots of a route, and two of its stops, producing flags and stop ids that
 * describe the differences; a null previous snapshot stands for the first load.
 */
package com.veltavik.ui.home.editroute

import app.model.Route
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops

/** What changed in a route between two snapshots of the planning screen. */
object RouteChanges {
    data class Result(val stateChanged: Boolean, val detailsChanged: Boolean)

    /** With no previous route everything counts as changed. */
    fun between(previous: Route?, current: Route): Result = Result(
        stateChanged = previous == null || previous.state != current.state,
        detailsChanged = previous == null || previous.title != current.title ||
            previous.startTime != current.startTime || previous.endTime != current.endTime ||
            previous.roundTrip != current.roundTrip,
    )
}

/** What changed in a route's stops between two snapshots. */
object StopChanges {
    data class Result(
        val reordered: Boolean,
        /** Stops attempted since the previous snapshot, in route order. */
        val completed: List<StopId>,
        /** Stops present in both snapshots whose progress (their delivery's attempt) changed. */
        val updated: Set<StopId>,
    ) {
        fun hasCompleted(): Boolean = completed.isNotEmpty()

        /** A stop was just completed, so the details move on to the next one. */
        val openNext: Boolean get() = hasCompleted()
    }

    /**
     * Example: previous [A,B,C] against current [C,A,D] gives common [C,A] and previous order
     * [A,C], so reordered is true. [A,B,C] against [A,C,D] gives [A,C] both ways, so removals and
     * additions alone never count as reordering.
     */
    fun between(previous: Stops?, current: Stops): Result {
        val before = previous?.stops.orEmpty().associateBy { it.id }
        val common = current.stops.filter { it.id in before }
        val previousOrder = previous?.stops.orEmpty().map { it.id }.filter { id -> common.any { it.id == id } }
        // A stop counts as completed only if it is in both snapshots, was unattempted before and
        // is attempted now. A newly added stop that is already attempted is not listed, and with a
        // null previous snapshot both completed and updated are empty.
        return Result(
            reordered = previous == null || common.map { it.id } != previousOrder,
            completed = current.stops.filter { it.isAttempted() && before[it.id]?.isAttempted() == false }.map { it.id },
            updated = common.filter { before[it.id]?.delivery?.attempt != it.delivery.attempt }.map { it.id }.toSet(),
        )
    }
}
