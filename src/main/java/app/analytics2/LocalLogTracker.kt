/*
 * Writes each count, attribute and event to Logcat at error level under the tag "Circuit", and
 * does nothing unless DebugConfig.isDebug is true.
 */
package app.analytics2

import android.util.Log
import analytics.AnalyticsPlugin
import app.debug.DebugConfig

class LocalLogTracker : AnalyticsPlugin {

  override val id = "local"

  override fun onCount(count: Int) {
    if (DebugConfig.isDebug) {
      Log.e("Circuit", "incrementProperty firestore_reads $count")
    }
  }

  override fun onAttribute(
    key: String,
    value: Any?,
  ) {
    if (DebugConfig.isDebug) {
      Log.e("Circuit", "setProperty $key $value")
    }
  }

  override fun onEvent(
    key: String,
    data: Map<String, Any?>,
  ) {
    if (DebugConfig.isDebug) {
      Log.e("Circuit", "sendEvent $key $data")
    }
  }
}
