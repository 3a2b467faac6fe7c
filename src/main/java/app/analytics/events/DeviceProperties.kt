/*
 * Sends two device attributes each time it is applied: the orientation, read from the current
 * configuration, and the device category, read from the is_tablet boolean resource.
 */
package app.analytics.events

import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.EventSink
import analytics.Throttler
import android.content.Context
import android.content.res.Configuration
import com.eltavo.route_optimiser.R

class DeviceProperties(private val context: Context) : AnalyticsEvent {
    /**
     * The sink passed in must be an Analytics.PluginEventSink, because it is cast to one before
     * the attributes are sent.
     */
    override fun apply(builder: EventSink, throttler: Throttler) {
        val orientation = context.resources.configuration.orientation
        // Any orientation other than landscape, including an undefined one, is reported as
        // Portrait.
        val landscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        (builder as Analytics.PluginEventSink).sendAttribute("Device orientation", if (landscape) "Landscape" else "Portrait")
        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        builder.sendAttribute("Device category", if (isTablet) "Tablet" else "Phone")
    }
}
