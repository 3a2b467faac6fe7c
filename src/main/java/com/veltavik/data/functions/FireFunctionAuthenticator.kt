/*
 * Adds a bearer token from FirebaseAuth to every request that passes through this OkHttp
 * interceptor. For each call it asks for an access token with the refresh flag set, waits for it
 * on the current thread, and then rebuilds the request with an Authorization header. The rebuilt
 * request is then sent on down the chain. When DebugFlags is enabled, each step is logged.
 */
package com.veltavik.data.functions

import android.util.Log
import com.veltavik.kit.DebugFlags
import com.veltavik.kit.extensions.awaitCompletion
import com.veltavik.kit.fire.FireAuth
import com.google.firebase.auth.FirebaseAuth
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class FireFunctionAuthenticator @Inject constructor(
    @FireAuth private val auth: FirebaseAuth
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        run {
            val debugFlags = DebugFlags
            if (debugFlags.isEnabled()) {
                Log.e("Circuit", "Getting access token ${chain.request().url}")
            }
            // Blocks the calling thread until a fresh ID token is available; null on failure.
            val r = runBlocking {
                // Any exception is printed and turned into null, so the request is still sent
                // rather than failing here.
                try {
                    auth.getAccessToken(true).awaitCompletion()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (debugFlags.isEnabled()) {
                Log.e("Circuit", "Sending function ${chain.request().url}")
            }
            // When r or its token is null, string interpolation makes the header value the literal
            // text "Bearer null".
            val request = chain.request().newBuilder()
                .a("Authorization", "Bearer ${r?.token}")
                .build()
            if (debugFlags.isEnabled()) {
                // The log shows only whether a token was present, never its value.
                Log.e("Circuit", "Cancel Bearer ${if (r?.token == null) "null" else "<redacted>"}")
            }
            chain.proceed(request)
        }
}
