/*
 * Each skip reason has exactly one singleton, which pairs it with the string its row shows.
 */
package com.veltavik.ui.home.editroute.steplist

import app.text.ResourceString
import app.text.TextResource
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.SkippedReason

/** Why a stop was left out of the optimised route, as its row tells it: the [reason] and its [label]. */
sealed class SkippedUiModel(val reason: SkippedReason, val label: TextResource) {
    /**
     * Because the class is sealed, these two objects are the only models; supporting another
     * reason means adding an object here.
     */
    object ImpossibleNavigation :
        SkippedUiModel(SkippedReason.IMPOSSIBLE_NAVIGATION, ResourceString(R.string.skipped_nearest_road))
    object ImpossibleTimeWindow :
        SkippedUiModel(SkippedReason.IMPOSSIBLE_TIME_WINDOW, ResourceString(R.string.stops_cant_reach_time_window_error))
}
