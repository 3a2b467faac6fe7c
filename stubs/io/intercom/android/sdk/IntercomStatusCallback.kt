// Stand-in for io.intercom.android:intercom-sdk (not served): the result of a user update.
package io.intercom.android.sdk

interface IntercomStatusCallback {
  fun onSuccess()

  fun onFailure(intercomError: IntercomError)
}
