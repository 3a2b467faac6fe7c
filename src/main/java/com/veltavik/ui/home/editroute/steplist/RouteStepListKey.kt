/*
 * Keys for the step list's rows, with one subtype per row kind.
 */
package com.veltavik.ui.home.editroute.steplist

import android.os.Parcelable
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Identifies a row of the route's step list: a stop, a break, the placeholder of a route without a
 * break, or the route's start or end row while it holds no stop. Parcelable, as the list's item keys
 * must be.
 */
sealed class RouteStepListKey : Parcelable {
    @Parcelize
    data class StopKeyId(val stopId: StopId) : RouteStepListKey()

    @Parcelize
    data class BreakKeyId(val breakId: @RawValue BreakId) : RouteStepListKey()

    /**
     * Parcelized objects come back as the same singleton, so these keys stay equal after restore.
     */
    @Parcelize
    object Break : RouteStepListKey()

    @Parcelize
    object Start : RouteStepListKey()

    @Parcelize
    object End : RouteStepListKey()
}
