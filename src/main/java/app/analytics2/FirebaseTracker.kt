package app.analytics2

import analytics.AnalyticsPlugin
import com.google.firebase.analytics.FirebaseAnalytics
import hb.u1_2
import hb.v1_2

internal class FirebaseTracker(
  private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsPlugin {

  override val id = "firebase"

  override fun onCount(count: Int) {
    // Each call builds a runnable over the measurement object a and hands it to b.
    val appMeasurement = firebaseAnalytics.a
    val runnable =
      v1_2(appMeasurement, null, "firestore_reads", "$count", false)
    appMeasurement.b(runnable)
  }

  override fun onAttribute(
    key: String,
    value: Any?,
  ) {
    val appMeasurement = firebaseAnalytics.a
    val runnable =
      v1_2(
        appMeasurement,
        null,
        key,
        value.toString(),
        false,
      )
    appMeasurement.b(runnable)
  }

  override fun onEvent(
    key: String,
    data: Map<String, Any>,
  ) {
    val appMeasurement = firebaseAnalytics.a
    val runnable =
      u1_2(
        appMeasurement,
        null,
        key,
        null,
        false,
      )
    appMeasurement.b(runnable)
  }
}
