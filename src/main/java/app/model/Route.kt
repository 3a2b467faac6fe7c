/*
 * Holds one route's state, schedule, optimization results and counts, and derives a single
 * non-null sort time from whichever timestamp is set.
 */
package app.model

import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.RouteVisibility
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

data class Route(
    val id: RouteId,
    val title: String,
    val state: RouteState,
    val lastEdited: Instant,
    val skippedOptimization: Boolean,
    val planId: String?,
    val notified: Boolean,
    val defaultTimeAtStop: Duration?,
    val roundTrip: Boolean,
    val startTime: LocalTime?,
    val endTime: LocalTime?,
    val optimizationInfo: Map<String, Any>?,
    val optimizationError: Map<String, Any>?,
    val stopCount: Int,
    val createdAt: Instant?,
    val startsAt: Instant?,
    val visibility: RouteVisibility,
    val optimizationFlags: RouteOptimizationFlags?,
    val packageLabelCount: Int,
    val createdByRole: RouteCreatedByRole
) {
    /**
     * Falls back in order from startsAt to createdAt to lastEdited, so it is never null. For
     * example, with startsAt null and createdAt set, createdAt is used. It is computed once at
     * construction, and copy() recomputes it. As a body property it is left out of equals and
     * toString.
     */
    val sortTime: Instant = startsAt ?: createdAt ?: lastEdited

    /** The id under the name the interactors read. */
    val routeId: RouteId get() = id
}
