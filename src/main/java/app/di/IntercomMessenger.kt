/*
 * Implements MessengerApi on top of Intercom: it opens the messenger or message composer,
 * registers the device push token, and passes push payloads to Intercom's push client.
 */
package app.di

import android.app.Application
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient

class IntercomMessenger(
    private val application: Application,
    private val intercom: Intercom,
    private val intercomPushClient: IntercomPushClient,
) : MessengerApi {
    override fun show() = intercom.displayMessenger()

    override fun displayMessageComposer(message: String?) {
        intercom.displayMessageComposer(message)
    }

    override fun registerPushToken(token: String) {
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    /**
     * Returns true only when the payload is recognised as an Intercom push and handed to it. Any
     * other payload is left untouched and yields false.
     */
    override fun handlePush(data: Map<String?, String?>?): Boolean {
        return if (intercomPushClient.isIntercomPush(data)) {
            intercomPushClient.handlePush(application, data)
            true
        } else {
            false
        }
    }
}
