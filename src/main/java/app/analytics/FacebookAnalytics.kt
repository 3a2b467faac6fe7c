/*
 * Bridges analytics and route callbacks to the Facebook SDK: events are logged by name only, and
 * route fetches set the SDK's user data; the remaining hooks are no-ops.
 */
package app.analytics

import analytics.AnalyticsPlugin
import app.convert.RemoteRouteClient
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class FacebookAnalytics(
  private val facebookLogger: AppEventsLogger
) : AnalyticsPlugin, RemoteRouteClient {

  override val id: String = "facebook"

  /**
   * Sets process-wide SDK flags on every construction, so later instances apply them again.
   */
  init {
    FacebookSdk.setAdvertiserIDCollectionEnabled(true)
    FacebookSdk.setAutoLogAppEventsEnabled(true)
    FacebookSdk.setAutoInitEnabled(true)
  }

  override fun onAttribute(key: String, value: Any?) {
  }

  override fun connect() {
  }

  override fun disconnect() {
  }

  override fun onEvent(key: String, data: Map<String, Any?>) {
    facebookLogger.logEvent(key)
  }

  override fun onCount(count: Int) {
  }

  override suspend fun fetchRoute(
    routeId: String,
    fullName: String,
    email: String,
    phone: String
  ) {
    // Splits on single spaces. A one-word name gives the same value for first and last name.
    val names = fullName?.split(" ")
    // For "Ana Maria Lopez" this gives "Ana" and "Lopez"; the middle word is dropped.
    val firstName = names?.first()
    val lastName = names?.last()

    AppEventsLogger.setUserData(email, firstName, lastName, phone, null, null, null, null, null, null)
  }
}
