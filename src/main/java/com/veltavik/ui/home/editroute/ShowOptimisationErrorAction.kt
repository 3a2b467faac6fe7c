/*
 * A zero-argument callback that passes a new ShowOptimisationErrorBlock for the fragment to
 * launchInViewLifecycle each time it is invoked.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.ui.extensions.launchInViewLifecycle

internal class ShowOptimisationErrorAction(
  private val f: EditRouteFragment,
) : () -> Unit {
  override fun invoke() {
    f.launchInViewLifecycle(block = ShowOptimisationErrorBlock(f))
  }
}
