/*
 * Handles the choice made when a stop is made next. It first records the picked option as an
 * analytics event. It then starts an optimisation of the matching type on the fragment's view
 * model.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.OptimizeType

internal class EditRouteFragmentReoptimiseRemainingStops(val fragment: EditRouteFragment) : (Boolean) -> Unit {

    override fun invoke(reorder: Boolean) {
        // The event is dispatched before the optimisation starts, whichever option was picked.
        fragment.eventTracking.dispatch(
            DriverEvents.MakeNextStop(
                if (reorder) DriverEvents.MakeNextStop.Option.Reorder else DriverEvents.MakeNextStop.Option.KeepOrder
            )
        )
        // Reorder keeps the next stops fixed and optimises the rest. Keeping the order runs the
        // flexible reorder.
        if (reorder) {
            fragment.viewModel.performOptimise(OptimizeType.REMAINING_KEEP_NEXT_STOPS)
        } else {
            fragment.viewModel.performOptimise(OptimizeType.REORDER_FLEXIBLE)
        }
    }
}
