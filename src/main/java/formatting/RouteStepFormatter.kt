/*
 * Formats a stop's arrival as a time of day in the given zone.
 */
package formatting

import app.model.Route
import app.model.Stop
import com.veltavik.components.formatters.UiFormatters
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/** Formats a step's expected arrival: the live one when known, else the optimisation's; null when neither is. */
class RouteStepFormatter(private val uiFormatters: UiFormatters, private val zone: ZoneId = ZoneId.systemDefault()) {

    fun formatEta(route: Route, stop: Stop, eta: Instant?): String? {
        // For example, a null eta with an arrivalTime uses the arrivalTime. When both are null,
        // null is returned before any formatting.
        val arrival = eta ?: stop.arrivalTime ?: return null
        // Only the time of day is shown, so the date of the arrival is not shown.
        return uiFormatters.formatTime(arrival.atZone(zone).toLocalTime())
    }
}
