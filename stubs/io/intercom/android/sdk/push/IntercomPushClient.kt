// Stand-in for io.intercom.android:intercom-sdk (not served): push handling of the help chat.
// Tokens are accepted and kept; no chat push ever arrives here.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
  private var token: String? = null

  fun sendTokenToIntercom(application: Application, token: String) {
    this.token = token
  }

  /** A chat push names the SDK as its receiver. */
  fun isIntercomPush(message: Map<String?, String?>?): Boolean = message?.get("receiver") == "intercom_sdk"

  /**
   * Empty here, unlike the SDK, which shows chat notifications.
   */
  fun handlePush(application: Application, message: Map<String?, String?>?) {}
}
