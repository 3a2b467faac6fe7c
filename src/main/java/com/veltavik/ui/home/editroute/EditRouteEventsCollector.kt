/*
 * Collects the view model's effects only while the fragment lifecycle is at least STARTED and
 * hands each one to a single EditRouteEventHandler.
 */
package com.veltavik.ui.home.editroute

import androidx.lifecycle.flowWithLifecycle

class EditRouteEventsCollector(
    private val fragment: EditRouteFragment
) {
    suspend fun run() {
        EditRouteEventHandler(fragment).run {
            fragment.viewModel().events.flowWithLifecycle(fragment.lifecycle)
                .collect { event -> onEvent(event) }
        }
    }
}
