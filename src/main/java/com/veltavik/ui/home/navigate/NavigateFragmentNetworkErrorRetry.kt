/*
 * A retry callback for a failed optimisation, bound to the failure effect it came from.
 */
package com.veltavik.ui.home.navigate

import navigatemodel.NavigateEffect

/**
 * Retries optimisation with the same type that failed.
 */
private class NavigateFragmentNetworkErrorRetry(
  private val fragment: NavigateFragment,
  private val optimisationError: NavigateEffect.OptimizationFailed,
) : Function0<Unit> {
  override fun invoke() {
    // Reruns the optimisation directly, with no tracking or checks.
    fragment.navigateViewModel.performOptimise(optimisationError.optimizeType)
  }
}
