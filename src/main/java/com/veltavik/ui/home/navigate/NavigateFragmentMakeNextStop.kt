/*
 * Callback for the make-next-stop choice: it tracks the chosen option, then starts an optimisation
 * of the matching type.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.OptimizeType

/**
 * Reorder tracks Reorder and optimises the remaining stops keeping the next ones; otherwise it
 * tracks KeepOrder and reorders flexible stops.
 */
private class NavigateFragmentMakeNextStop(private val fragment: NavigateFragment) : Function1<Boolean, Unit> {
  override fun invoke(reorder: Boolean) {
    with(fragment) {
      // The tracked option and the optimise type below come from the same flag, so true always
      // pairs Reorder with REMAINING_KEEP_NEXT_STOPS.
      val option = if (reorder) DriverEvents.MakeNextStop.Option.Reorder else DriverEvents.MakeNextStop.Option.KeepOrder
      eventTracking.event(DriverEvents.MakeNextStop(option))
      if (reorder) {
        navigateViewModel.performOptimise(OptimizeType.REMAINING_KEEP_NEXT_STOPS)
      } else {
        navigateViewModel.performOptimise(OptimizeType.REORDER_FLEXIBLE)
      }
    }
  }
}
