/*
 * Sets a bearer Authorization header on every request, with a token fetched from the text
 * provider.
 */
package com.veltavik.api.auth

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import app.text.TextProvider

class AuthenticatorInterceptor(private val apiTokenProvider: TextProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until the suspending fetch returns.
        val circuitApiToken = runBlocking { apiTokenProvider.fetch() }
        val newRequest = chain.request()
            .newBuilder()
            .header("Authorization", "Bearer $circuitApiToken")
            .build()

        return chain.proceed(newRequest)
    }
}
