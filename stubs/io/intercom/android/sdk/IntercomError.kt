// Stand-in for io.intercom.android:intercom-sdk (not served): why a call failed.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
