// Stand-in for io.intercom.android:intercom-sdk (not served): the older experimental entry point,
// which boots the same local client as io.intercom.android.sdk.Intercom.
package io.intercom.android.sdk.experimental

import android.app.Application
import io.intercom.android.sdk.UserAttributes

object Intercom {
  @JvmStatic
  fun boot(application: Application, settings: IntercomSettings) {
    io.intercom.android.sdk.Intercom.initialize(application, settings.apiKey.orEmpty(), settings.appId.orEmpty())
    if (settings.userId != null || settings.email != null) {
      io.intercom.android.sdk.Intercom.client().updateUser(
        UserAttributes.Builder()
          .withCustomAttribute("user_id", settings.userId)
          .withCustomAttribute("email", settings.email)
          .build()
      )
    }
  }

  @JvmStatic
  fun isBooted(): Boolean = io.intercom.android.sdk.Intercom.isInitialized

  @JvmStatic
  fun client(): io.intercom.android.sdk.Intercom = io.intercom.android.sdk.Intercom.client()
}
