/*
 * Performs the optimise step by calling trigger on dispatchers.
 */
package com.veltavik.ui.home.editroute

private suspend fun EditRouteViewModel.performOptimise() {
    dispatchers.trigger()
}
