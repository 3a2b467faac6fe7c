/*
 * Forwards analytics plugin callbacks to Crashlytics as plain text log lines.
 */
package crash

import analytics.AnalyticsPlugin
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Leaves each tracked event and attribute in the log sent with the next crash report, so a report
 * shows what the driver did before the crash.
 */
class CrashReportingPlugin(private val crashlytics: FirebaseCrashlytics) : AnalyticsPlugin {

  override val id = "crashlytics"

  override fun onCount(count: Int) {
    crashlytics.log("count $count")
  }

  override fun onAttribute(key: String, value: Any?) {
    // A null value is written as the text null by the string template.
    crashlytics.log("$key = $value")
  }

  override fun onEvent(key: String, data: Map<String, Any?>) {
    crashlytics.log("$key $data")
  }
}
