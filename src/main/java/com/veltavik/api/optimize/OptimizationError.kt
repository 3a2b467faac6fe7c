/*
 * Closed set of route optimization failures, so a when over OptimizationError can be exhaustive;
 * some cases carry data such as a message, a Throwable or a stop.
 */
package com.veltavik.api.optimize

import com.veltavik.core.entity.StopId

sealed class OptimizationError {
    data class NotEnoughStops(val hasStartOrEnd: Boolean) : OptimizationError()
    object CannotCreateFromStartLocation : OptimizationError()

    /**
     * Both subclasses expose the affected stop through this shared property.
     */
    sealed class StopIssue(val stop: StopId) : OptimizationError() {
        class ConnectionNotFound(stop: StopId) : StopIssue(stop)
        class CannotFindRoad(stop: StopId) : StopIssue(stop)
    }
    object BadTimeWindows: OptimizationError()
    object CannotCreateRoute : OptimizationError()
    object Timeout : OptimizationError()
    class Unknown(val message: String) : OptimizationError()
    class Network(val exception: Throwable) : OptimizationError()
}
