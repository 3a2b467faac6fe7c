/*
 * Resolves the active route collection and an external id from locally cached settings.
 * getActiveCollection retries getActiveRouteCollection with capped backoff until a read succeeds,
 * and every successful read maps to RouteCollection.Default. getExternalId prefers the stored id
 * and otherwise derives one from the logged-in user.
 */
package com.veltavik.domain.utils

import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.kit.extensions.toExternalId
import com.veltavik.kit.repository.Freshness
import app.result.ApiError
import com.veltavik.kit.result.getOrNull
import com.veltavik.kit.result.map
import app.di2.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.repository.SettingsRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.getOrThrow
import java.util.Locale

class UserUtils(
    private val userRepository: SettingsRepository,
    private val authManager: AuthManager,
    private val getUser: UserInteractor
) {

    /**
     * Returns on the first Success. Each Failure is followed by a pause before the next attempt,
     * so this returns only after a successful read or once the final call below is reached.
     */
    suspend fun getActiveCollection(): RouteCollection {
         var delayMillis: Long = 100
            val maxDelay: Long = 1000
            val factor: Double = 2.0
            val maxAttempts = 2147483646
            repeat(maxAttempts) {
                val value = getActiveRouteCollection()
                when (value) {
                    is Success -> return value.getOrThrow()
                    is Failure ->
                    {
                        // Try again
                    }
                }
                // Backoff doubles and is capped at maxDelay, so the waits run 100, 200, 400 and
                // 800 ms, then 1000 ms for every later attempt.
                delay(delayMillis)
                delayMillis = (delayMillis * factor).toLong()
                if (delayMillis > maxDelay) delayMillis = maxDelay
            }
            // Reached only after maxAttempts failures; this extra lookup is unwrapped with
            // getOrThrow instead of being retried.
            return getActiveRouteCollection().getOrThrow()
    }

    suspend fun getActiveRouteCollection(): Result<RouteCollection, ApiError> = userRepository.fetchSettings(Freshness.LOCAL).map {
        // The active team is read, but every user gets the default collection.
        it.activeTeam
        RouteCollection.Default
    }

    /** The active collection under the name the route pages read. */
    suspend fun activeRouteCollection(): Result<RouteCollection, ApiError> = getActiveRouteCollection()

    /** The active collection for each user update; as above, every user gets the default one. */
    val activeRouteCollectionFlow: Flow<RouteCollection>
        get() = getUser.observe().map { RouteCollection.Default }

    /**
     * The stored settings id wins. Otherwise, a missing user fails the check; for a logged-in
     * user, the lowercased email, or else the phone, goes through toExternalId, and the raw uid is
     * used when both are blank.
     */
    suspend fun getExternalId(): String {
        return userRepository.fetchSettings(Freshness.LOCAL)
            .getOrNull()?.externalId ?: run {
            val user = authManager.getUser()
            check(user != null) { "Cannot generate external id as user isn't logged in" }
            var uid: String = user.uid
            val email = user.email
            val phone = user.phone
            if (!email.isNullOrBlank()) uid = email.lowercase(Locale.ROOT)
                .toExternalId()
            else if (!phone.isNullOrBlank()) uid = phone.toExternalId()
            return@run uid
        }
    }
}
