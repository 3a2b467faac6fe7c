/*
 * Serves as a no-argument retry callback bound to one OptimizationFailed effect.
 */
package com.veltavik.ui.home.navigate

import navigatemodel.NavigateEffect

/**
 * Also retries with the failed optimisation type, the same as the other retry handler.
 */
private class NavigateFragmentOptimisationErrorRetry(
  private val fragment: NavigateFragment,
  private val optimisationError: NavigateEffect.OptimizationFailed,
) : Function0<Unit> {
  override fun invoke() {
    // Reruns the optimisation type held in that effect.
    fragment.navigateViewModel.performOptimise(optimisationError.optimizeType)
  }
}
