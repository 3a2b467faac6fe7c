package com.veltavik.kit.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [handler] on back press; if it does not consume the event, the press is passed on to the dispatcher.
 */
fun doOnBackPressed(
    dispatcher: OnBackPressedDispatcher,
    lifecycleOwner: LifecycleOwner,
    handler: () -> Boolean,
) {
    dispatcher.addCallback(lifecycleOwner) {
        if (!handler()) {
            // Disabling this callback first keeps the re-sent press from reaching it again, which
            // would loop forever. It is re-enabled so later presses still go to handler.
            isEnabled = false
            dispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
