package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.OptimizeType

internal class EditRouteFragmentReoptimiseRemainingStops(val fragment: EditRouteFragment) : (Boolean) -> Unit {

    override fun invoke(reorder: Boolean) {
        fragment.eventTracking.dispatch(
            DriverEvents.MakeNextStop(
                if (reorder) DriverEvents.MakeNextStop.Option.Reorder else DriverEvents.MakeNextStop.Option.KeepOrder
            )
        )
        val model = fragment.viewModel
        // Reorder keeps the next stops fixed and optimises the rest. Keeping the order runs the
        // flexible reorder.
        if (reorder) {
            model.performOptimise(OptimizeType.REMAINING_KEEP_NEXT_STOPS)
        } else {
            model.performOptimise(OptimizeType.REORDER_FLEXIBLE)
        }
    }
}
