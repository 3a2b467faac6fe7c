package com.veltavik.ui.home.navigate

/**
 * Action to undo a route optimisation.
 */
internal class UndoOptimizationAction(private val fragment: NavigateFragment) : () -> Unit {

    /**
     * Undo is left to the view model, which owns the route state.
     */
    override fun invoke() {
        fragment.getNavigateViewModel().onUndoOptimization()
    }
}
