/*
 * Maps each map marker kind to the drawable resource it is drawn with; the enum carries no other
 * state.
 */
package com.veltavik.ui.home.navigate.map.markers

import androidx.annotation.DrawableRes
import com.eltavo.route_optimiser.R

enum class MarkerSymbol(
    @DrawableRes
    val drawableRes: Int
) {

    Pickup(R.drawable.marker_pickup),
    Priority(R.drawable.marker_priority),
    Done(R.drawable.marker_done),
    /**
     * Failed is drawn with the close drawable rather than one named after it.
     */
    Failed(R.drawable.marker_close),
    Edited(R.drawable.marker_edited),
    Added(R.drawable.marker_added),
    Unreachable(R.drawable.marker_unreachable),
    Start(R.drawable.marker_start),
    End(R.drawable.marker_end),
    Unoptimized(R.drawable.marker_unoptimized),

    ;
}
