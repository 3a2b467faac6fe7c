/*
 * Sends the device push token to the Intercom push client each time user credentials are set,
 * launching the work on the injected scope; clear and stop do nothing.
 */
package com.veltavik.analytics.chat

import android.app.Application
import com.veltavik.kit.base.SessionListener
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import push.PushTokenProvider
import qualifiers.IntercomQualifier
import javax.inject.Inject

class IntercomPushMigration @Inject constructor(
    private val application: Application,
    private val pushTokenProvider: PushTokenProvider,
    private val scope: CoroutineScope,
    @IntercomQualifier private val intercomPushClient: IntercomPushClient,
) : SessionListener {

    private suspend fun updateToken() {
        // With no token from the provider, nothing is sent to Intercom.
        val token = pushTokenProvider.getToken() ?: return
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    override fun setUserCredentials(hashId: String, email: String?, name: String?, phone: String?) {
        // Token lookup suspends, so it runs on the scope and this callback returns at once; the
        // credential arguments go unused.
        scope.launch {
            updateToken()
        }
    }

    override fun clear() {
        // no op
    }

    override fun stop() {
        // no op
    }
}
