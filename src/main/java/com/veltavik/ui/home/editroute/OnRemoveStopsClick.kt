package com.veltavik.ui.home.editroute

/**
 * clearAll is passed through unchanged; the current stops list is cleared with it.
 */
private suspend fun EditRouteViewModel.onRemoveStopsClick(clearAll: Boolean) {
    clearStops(stops, clearAll)
}
