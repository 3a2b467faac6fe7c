/*
 * Retry action that holds a ShowOptimisationError effect. Each call runs performOptimise on the
 * fragment's view model again with that effect's type, the same as
 * EditRouteFragmentNetworkErrorRetry.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect

internal class EditRouteFragmentOptimisationErrorRetry(
    val fragment: EditRouteFragment,
    val effect: UiEffect.ShowOptimisationError,
) : () -> Unit {

    /**
     * Also retries the failed optimise type.
     */
    override fun invoke() {
        fragment.viewModel.performOptimise(effect.type)
    }
}
