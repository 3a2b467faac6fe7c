package com.veltavik.data.auth

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import app.error.logging.LogBroadcaster
import app.text.TextProvider

class FireApiTokenProvider(
  private val auth: FirebaseAuth,
  private val logger: LogBroadcaster,
) : TextProvider {
  // With no token the interceptor sends an empty bearer, as TextProvider's text is never null.
  override suspend fun fetch(): String = fetchOrNull().orEmpty()

  private suspend fun fetchOrNull(): String? {
    return try {
      val user = auth.currentUser ?: return null
      user
        .getIdToken(false)
        ?.await()
        ?.getToken()
    } catch (e: Exception) {
      // Any failure is logged and returned as null, the same result as having no signed-in user.
      logger.logError(e)
      null
    }
  }
}
