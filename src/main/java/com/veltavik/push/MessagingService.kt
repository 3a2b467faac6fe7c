package com.veltavik.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.push.PushMessageHandler
import pushhandling.CircuitPushIntegration
import storage.StorageProvider

class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var pushIntegration: CircuitPushIntegration

    /**
     * Injection runs before super.onCreate so the pushIntegration field is set before any message or
     * token callback can reach it.
     */
    override fun onCreate() {
        with(application as StorageProvider) {
            (getStorage() as PushMessageHandler).handleMessage(this@MessagingService)
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The callback returns only after the push integration has finished with the message data, because
        // runBlocking holds this thread until then.
        runBlocking {
            pushIntegration.execute(fcmMap = message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The new token is handed to the same push integration and blocks the same way until it is done.
        runBlocking {
            pushIntegration.execute(pushToken = token)
        }
    }
}
