/*
 * Marks optimization as undone for the current route's id.
 */
package com.veltavik.ui.home.editroute

private suspend fun EditRouteViewModel.onUndoOptimization() {
    val routeId = route.routeId
    undoOptimization.markUndone(routeId)
}
