package com.veltavik.ui.home.editroute.steplist

import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.StopId

/** Identifies a row of the route's step list: a stop, a break, or the placeholder of a route without a break. */
sealed class RouteStepListKey {
    data class StopKeyId(val stopId: StopId) : RouteStepListKey()
    data class BreakKeyId(val breakId: BreakId) : RouteStepListKey()
    object Break : RouteStepListKey()
}
