/*
 * Status callback for Intercom user updates that ignores both success and failure.
 */
package app.di

import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback

class AttributeUpdateCallback : IntercomStatusCallback {
    override fun onSuccess() {}
    override fun onFailure(intercomError: IntercomError) {}
}
