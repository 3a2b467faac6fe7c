/*
 * Tracks the chathead permission event, applies settings from the north flag, then resumes
 * navigation to a pending stop if one exists.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.analytics.tracking.DriverEvents

class ChatheadPermissionTrigger(private val model: NavigateViewModel) {
    suspend operator fun invoke() {
        model.eventTracking.track(DriverEvents.ChatheadPermission(model.northFactory.isNorth()))
        val isNorth = model.northFactory.isNorth()
        model.updateSettings.execute(isNorth)
        model.getPendingNavigationStop()?.let {
            model.navigateToStop(it)
        }
    }
}
