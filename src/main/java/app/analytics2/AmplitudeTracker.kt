package app.analytics2

import android.app.Application
import android.util.Log
import analytics.AnalyticsPlugin
import org.json.JSONException
import org.json.JSONObject
import s0.b_2
import s0.f_2
import s0.t_2
import s0.v_2

internal class AmplitudeTracker(
  private val amplitude: f_2,
  key: String,
  app: Application,
) : AnalyticsPlugin {

  override val id = "amplitude"

  init {
    // Initialisation is done while holding the monitor of amplitude, so other code synchronising
    // on the same instance does not see it half set up.
    synchronized(amplitude) {
      amplitude.g(app, key)
    }

    // Callbacks are registered only when C is false and the call check passes.
    if (!amplitude.C && amplitude.a("enableForegroundTracking()")) {
      app.registerActivityLifecycleCallbacks(b_2(amplitude))
    }
  }

  override fun onCount(count: Int) {
    val builder = t_2()
    // Adds count to the "firestore_reads" user property through an "$add" operation.
    builder.a("\$add", "firestore_reads", count)
    amplitude.d(builder)
  }

  override fun onAttribute(
    key: String,
    value: Any?,
  ) {
    val eventProperties = JSONObject()
    eventProperties.put(key, value)
    // JSONObject.put with a null value removes the key, so a null value leaves nothing to send and
    // the method returns early.
    if (eventProperties.length() == 0) {
      return
    }
    if (amplitude.a("setUserProperties")) {
      val userProperties = amplitude.u(eventProperties)
      if (userProperties.length() != 0) {
        // each remaining property is sent as a "$set" operation
        val builder = t_2()
        val keys: Iterator<*> = userProperties.keys()
        while (keys.hasNext()) {
          val property = keys.next() as String
          try {
            builder.a("\$set", property, userProperties.get(property))
          } catch (e: JSONException) {
            Log.e(
              "s0.f",
              e.toString(),
            )
          }
        }
        amplitude.d(builder)
      }
    }
  }

  override fun onEvent(
    key: String,
    data: Map<String, Any>,
  ) {
    val eventProperties = JSONObject(data)
    // The timestamp is taken when onEvent is called and is passed on to i.
    val timestamp = System.currentTimeMillis()

    var canRun = true
    // Keys rejected by v_2.d are logged and dropped without reaching i.
    if (v_2.d(key)) {
      Log.e("s0.f", "Argument eventType cannot be null or blank in logEvent()")
      canRun = false
    } else if (!amplitude.a("logEvent()")) {
      canRun = false
    }
    if (canRun) {
      amplitude.i(key, eventProperties, null, timestamp)
    }
  }
}
