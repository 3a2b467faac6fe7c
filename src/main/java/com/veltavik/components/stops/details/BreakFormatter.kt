/*
 * Formats a break's step text from UiFormatters output and string resources, returning a
 * TextResource either way.
 */
package com.veltavik.components.stops.details

import app.text.ResourceString
import app.text.TextResource
import app.text.label
import com.eltavo.route_optimiser.R
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.core.entity.BreakState
import domain.RouteBreak

/** The description line of a break's step: its length and time while ahead, its outcome once done. */
class BreakFormatter(private val uiFormatters: UiFormatters) {

    /**
     * Builds a plain label from the formatted duration, a middle dot, then the formatted time. For
     * example, outputs "A" and "B" give "A · B".
     */
    fun formatUpcoming(routeBreak: RouteBreak): TextResource =
        label(uiFormatters.formatDuration(routeBreak.duration) + " · " + uiFormatters.formatTime(routeBreak.time))

    /**
     * Any state other than SKIPPED, including PENDING, gets the done text.
     */
    fun formatCompleted(routeBreak: RouteBreak): TextResource = ResourceString(
        if (routeBreak.state == BreakState.SKIPPED) R.string.detail_sheet_badge_break_skipped
        else R.string.detail_sheet_badge_break_done
    )
}
