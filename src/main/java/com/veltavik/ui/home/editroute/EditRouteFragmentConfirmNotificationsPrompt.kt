/*
 * Acts as a no-argument confirm action for the notifications prompt: it records the hint's
 * dismissal in tracking and tells the view model.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.analytics.tracking.DriverEvents

internal class EditRouteFragmentConfirmNotificationsPrompt(val fragment: EditRouteFragment) : () -> Unit {

    override fun invoke() {
        // The event is tracked before the view model records the confirmation.
        fragment.eventTracking.dispatch(DriverEvents.NotificationHintDismissed)
        fragment.viewModel.onConfirmedNotificationsPrompt()
    }
}
