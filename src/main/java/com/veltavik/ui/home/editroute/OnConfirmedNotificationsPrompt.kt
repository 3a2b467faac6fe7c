/*
 * Starts the pending navigation stop once the user confirms the notifications prompt.
 */
package com.veltavik.ui.home.editroute

private suspend fun EditRouteViewModel.onConfirmedNotificationsPrompt() {
    startNavigationJourney.startPendingStop()
}
