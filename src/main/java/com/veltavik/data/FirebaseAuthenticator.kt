/*
 * Adds the signed-in Firebase user's ID token as a bearer Authorization header to every outgoing
 * OkHttp request, fetching it synchronously before the request proceeds.
 */
package com.veltavik.data

import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.google.firebase.auth.FirebaseAuth
import java.io.IOException
import kotlinx.coroutines.runBlocking
import app.error.logging.LogBroadcaster
import okhttp3.Interceptor
import okhttp3.Response

class FirebaseAuthenticator(
  private val auth: FirebaseAuth,
  private val logger: LogBroadcaster,
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    // Blocks the calling thread until the ID token is available
    val token = runBlocking {
      try {
        // With no signed-in user, no token is requested.
        val user = auth.currentUser ?: return@runBlocking null
        // Passing false reuses a cached token unless it has expired.
        user
          .getIdToken(false)
          ?.awaitWithBreadcrumb("getIdToken")
      } catch (e: Exception) {
        // Errors are logged, and the request still goes out.
        logger.logError(e)
        null
      }
    }

    val request = chain.request().newBuilder()
      .addHeader("Authorization", "Bearer ${token?.getToken()}")
      .build()
    return chain.proceed(request)
  }
}
