/*
 * Forwards analytics counts, attributes and events to an Amplitude client, which is initialized
 * with the key and set to foreground tracking once, at construction. Counts are added to the
 * "firestore_reads" user property rather than replacing it.
 */
package app.analytics2

import android.app.Application
import analytics.AnalyticsPlugin
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONObject

internal class AmplitudeTracker(
  private val amplitude: AmplitudeClient,
  key: String,
  app: Application,
) : AnalyticsPlugin {

  override val id = "amplitude"

  init {
    synchronized(amplitude) {
      amplitude.initialize(app, key)
    }
    amplitude.enableForegroundTracking(app)
  }

  override fun onCount(count: Int) {
    amplitude.identify(Identify().add("firestore_reads", count))
  }

  override fun onAttribute(
    key: String,
    value: Any?,
  ) {
    val eventProperties = JSONObject()
    eventProperties.put(key, value)
    // JSONObject.put with a null value stores nothing, so onAttribute("plan", null) leaves the
    // object empty and no user properties are sent.
    if (eventProperties.length() == 0) {
      return
    }
    amplitude.setUserProperties(eventProperties)
  }

  override fun onEvent(
    key: String,
    data: Map<String, Any?>,
  ) {
    amplitude.logEvent(key, JSONObject(data))
  }
}
