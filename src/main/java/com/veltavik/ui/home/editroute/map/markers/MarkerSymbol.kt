/*
 * Maps each kind of route marker on the map to the drawable resource that draws it.
 */
package com.veltavik.ui.home.editroute.map.markers

import androidx.annotation.DrawableRes
import com.eltavo.route_optimiser.R

/**
 * Ordinals follow declaration order, so inserting or reordering entries shifts them.
 */
enum class MarkerSymbol(@DrawableRes val drawableRes: Int) {
    Pickup(R.drawable.marker_pickup),
    OrderFirst(R.drawable.marker_order_first),
    OrderLast(R.drawable.marker_order_last),
    Done(R.drawable.marker_done),
    Failed(R.drawable.marker_close),
    Edited(R.drawable.marker_edited),
    Added(R.drawable.marker_added),
    Unreachable(R.drawable.marker_unreachable),
    Start(R.drawable.marker_start),
    End(R.drawable.marker_end),
    Unoptimized(R.drawable.marker_unoptimized)
}
