// Stand-in for io.intercom.android:intercom-sdk (not served): the settings of the older
// experimental boot call.
package io.intercom.android.sdk.experimental

class IntercomSettings private constructor(
  internal val apiKey: String?,
  internal val appId: String?,
  internal val userId: String?,
  internal val email: String?,
) {
  constructor() : this(null, null, null, null)

  fun withApiKey(apiKey: String) = IntercomSettings(apiKey, appId, userId, email)

  fun withAppId(appId: String) = IntercomSettings(apiKey, appId, userId, email)

  fun withUserId(userId: String?) = IntercomSettings(apiKey, appId, userId, email)

  fun withEmail(email: String?) = IntercomSettings(apiKey, appId, userId, email)
}
