/*
 * Returns the current Firebase user's ID token. It returns null when auth is absent, nobody is
 * signed in or the token task gives nothing. On any exception it logs at Info level and returns
 * null.
 */
package com.veltavik.auth.tokens

import com.veltavik.kit.extensions.awaitOrNull
import com.veltavik.kit.logs.LogLevel
import logging.Logger
import appconfig.AppConfigProvider
import authtoken.AuthTokenProvider

class FireAuthTokenProvider(
    private val configProvider: AppConfigProvider,
    private val logger: Logger,
) : AuthTokenProvider {
    override suspend fun getToken(): String? = try {
        val firebaseUser = configProvider.firebaseAuth?.currentUser
        if (firebaseUser != null) {
            // Passing false lets Firebase return its cached token rather than forcing a refresh.
            val authResult = firebaseUser.getIdToken(false)
            authResult.awaitOrNull(null)?.token
        } else {
            null
        }
    } catch (e: Exception) {
        logger.log(e, LogLevel.Info)
        null
    }
}
