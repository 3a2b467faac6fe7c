/*
 * Holds a route's lifecycle flags and timestamps and derives its phases from them: optimised, then
 * active when also not completed, then driving when also started. Completion alone decides whether
 * the route can be edited, optimised or navigated. withStarted returns a copy in which distributed
 * stays true once set: false on a shareable route becomes true, and true stays true either way.
 */
package com.veltavik.core.entity

import org.threeten.bp.Instant

data class RouteState(
    val started: Boolean = false,
    val startedAt: Instant? = null,
    val optimizedAt: Instant? = null,
    val completed: Boolean = false,
    val completedAt: Instant? = null,
    val distributed: Boolean = true,
    val distributedAt: Instant? = null,
    val optimization: OptimizationState = OptimizationState.CREATING,
    val optimizing: Boolean = false,
    val optimizationAttemptedAt: Instant? = null,
    val optimizationErroredAt: Instant? = null,
    val isTimeFixed: Boolean = false,
    val timesComputedAt: Instant? = null,
) {
    /** The stops have an order from an optimisation. */
    fun isOptimized(): Boolean = optimization == OptimizationState.OPTIMIZED

    /** Optimised and not completed: the route is being driven or ready to drive. */
    fun isActive(): Boolean = isOptimized() && !completed

    /** Active and the driver has started it. */
    fun isDriving(): Boolean = isActive() && started

    val isStarted: Boolean get() = started

    val isCompleted: Boolean get() = completed

    /**
     * Same value as isCompleted; both read completed.
     */
    val isFinished: Boolean get() = completed

    /** Optimised and not being optimised again: the stops have their order and times. */
    val ready: Boolean get() = isOptimized() && !optimizing

    /**
     * Another name for isOptimized(); unlike ready, it ignores whether an optimisation is running.
     */
    val isPlanned: Boolean get() = isOptimized()

    /** A completed route is read-only. */
    val isEditable: Boolean get() = !completed

    /**
     * Same rule as isEditable: only completion blocks it.
     */
    val canBeOptimisedOrNavigated: Boolean get() = !completed

    /** This state once the driver starts at [startTime]; a [shareable] route counts as distributed. */
    fun withStarted(shareable: Boolean, startTime: Instant): RouteState =
        copy(started = true, startedAt = startTime, distributed = distributed || shareable)
}
