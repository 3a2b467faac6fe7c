package app.analytics2

import analytics.AnalyticsPlugin
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseTracker(
  private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsPlugin {

  override val id = "firebase"

  override fun onCount(count: Int) {
    firebaseAnalytics.setUserProperty("firestore_reads", "$count")
  }

  override fun onAttribute(
    key: String,
    value: Any?,
  ) {
    firebaseAnalytics.setUserProperty(key, value.toString())
  }

  override fun onEvent(
    key: String,
    data: Map<String, Any?>,
  ) {
    // Only the event name is logged; the data is not sent to Firebase.
    firebaseAnalytics.logEvent(key, null)
  }
}
