package com.veltavik.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import push.MessagingServiceInjector
import app.push.SupportChatDismissTask
import storage.StorageProvider

class MessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var delegate: SupportChatDismissTask

    /**
     * Injection runs before super.onCreate so the delegate field is set before any message or
     * token callback can reach it.
     */
    override fun onCreate() {
        with(application as StorageProvider) {
            (storage as MessagingServiceInjector).handleMessage(this@MessagingService)
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // The callback returns only after the delegate has finished with the message data, because
        // runBlocking holds this thread until then.
        runBlocking {
            delegate.execute(fcmMap = message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The new token is handed to the same delegate and blocks the same way until it is done.
        runBlocking {
            delegate.execute(pushToken = token)
        }
    }
}
