/*
 * Retry action that holds a ShowOptimisationError effect. Invoking it runs performOptimise on the
 * fragment's view model again, using the effect's type.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect

internal class EditRouteFragmentNetworkErrorRetry(
    val fragment: EditRouteFragment,
    val effect: UiEffect.ShowOptimisationError,
) : () -> Unit {

    /**
     * Retries with the same optimise type that failed.
     */
    override fun invoke() {
        fragment.viewModel.performOptimise(effect.type)
    }
}
