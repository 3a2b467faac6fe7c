package com.veltavik.ui.home.navigate

import com.veltavik.core.entity.OptimizeType

/**
 * Action to optimise the route with a specific [OptimizeType].
 */
internal class OptimizationTypeAction(
    private val fragment: NavigateFragment,
    private val type: OptimizeType,
) : () -> Unit {
    /**
     * Optimises with the type fixed at construction, so each offered option needs its own
     * instance.
     */
    override fun invoke() {
        fragment.getNavigateViewModel().performOptimise(type)
    }
}
