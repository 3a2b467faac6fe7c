// Stand-in for io.intercom.android:intercom-sdk (not served), a help-chat service: the client
// keeps the user's attributes and events on the device; the messenger and composer it would
// open cannot be had here and are only logged.
package io.intercom.android.sdk

import android.app.Application
import android.util.Log

class Intercom private constructor() {
  enum class Visibility { VISIBLE, GONE }

  private val attributes = mutableMapOf<String, Any?>()
  private val events = mutableListOf<Pair<String, Map<String, *>?>>()
  var launcherVisibility: Visibility = Visibility.GONE
    private set
  var inAppMessageVisibility: Visibility = Visibility.VISIBLE
    private set

  @JvmOverloads
  fun updateUser(userAttributes: UserAttributes, intercomStatusCallback: IntercomStatusCallback? = null) {
    synchronized(attributes) { attributes.putAll(userAttributes.attributes) }
    // Always success, at once on the calling thread; the SDK answers after its server replies and
    // can call onFailure.
    intercomStatusCallback?.onSuccess()
  }

  fun logEvent(eventName: String, metaData: Map<String, *>?) {
    synchronized(events) { events += eventName to metaData?.toMap() }
  }

  fun displayMessenger() {
    Log.i(TAG, "Messenger requested; no help chat is available here")
  }

  fun displayMessageComposer(initialMessage: String?) {
    Log.i(TAG, "Message composer requested: $initialMessage")
  }

  fun setLauncherVisibility(visibility: Visibility) {
    launcherVisibility = visibility
  }

  fun setInAppMessageVisibility(visibility: Visibility) {
    inAppMessageVisibility = visibility
  }

  companion object {
    private const val TAG = "Intercom"
    private var instance: Intercom? = null

    @JvmStatic
    @Synchronized
    fun initialize(application: Application, apiKey: String, appId: String) {
      // apiKey and appId go unused here; the SDK needs them.
      if (instance == null) instance = Intercom()
    }

    @JvmStatic
    @Synchronized
    fun client(): Intercom = instance ?: throw IllegalStateException("Please call Intercom.initialize() before requesting the client.")

    internal val isInitialized: Boolean
      @Synchronized get() = instance != null
  }
}
