/*
 * Starts the pending navigation stop once the internal navigation warning is dismissed.
 */
package com.veltavik.ui.home.editroute

private suspend fun EditRouteViewModel.onInternalNavigationWarningDismissed() {
    startNavigationJourney.startPendingStop()
}
