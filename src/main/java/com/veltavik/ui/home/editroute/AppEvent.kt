/*
 * Lists requests delivered to the planning screen; only opening a stop carries data, the stop's
 * id.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.core.entity.StopId

/** Requests to the planning screen posted from outside it (a notification, another screen). */
sealed class AppEvent {
    data class OpenStop(val stopId: StopId) : AppEvent()
    object ShowStops : AppEvent()
    object WizardCompleted : AppEvent()
}
