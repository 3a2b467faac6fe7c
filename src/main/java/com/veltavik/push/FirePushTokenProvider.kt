/*
 * Supplies the Firebase Cloud Messaging token as the session auth token, and refreshes by deleting
 * that token. Any failure is logged and swallowed, so getAuthToken returns null and refreshSession
 * returns normally.
 */
package com.veltavik.push

import app.error.logging.LogBroadcaster
import app.settings.SessionProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class FirePushTokenProvider(
  val logger: LogBroadcaster
) : SessionProvider {
  override suspend fun getAuthToken(): String? =
    try {
      FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
      logger.logError(e)
      null
    }

  override suspend fun refreshSession() {
    try {
      FirebaseMessaging.getInstance().deleteToken().await()
    } catch (e: Exception) {
      logger.logError(e)
    }
  }
}
