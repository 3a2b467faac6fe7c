/*
 * Schedules the chosen stop as next among the current stops, then sends an effect that dismisses
 * all open UI.
 */
package com.veltavik.ui.home.editroute

import app.editroute.UiEffect
import app.model.Stop

private suspend fun EditRouteViewModel.onMakeNextClick(nextStop: Stop) {
    makeNextStop.scheduleNextStop(stops, nextStop)
    // Sent only after scheduling returns, so UI closes once the next stop is set.
    sendEffect(UiEffect.DismissAll)
}
