package com.veltavik.api.navigation

import com.veltavik.api.requests.NavigationSessionRequest
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.RouteId
import app.result.ApiError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network.RoutingApi
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import navigation2.NavigationSession
import navigation2.RouteFetcher

/**
 * CircuitInternalNavigationSessionManager makes sure that the api has a navigation session
 * for the route being used.
 *
 * It remembers the last session that was created and creates a new one when the route differs
 * from the last session's route or when the last session is older than the reuse window.
 */
class CircuitInternalNavigationSessionManager(
    private val circuitApi: RoutingApi,
    private val authManager: AuthManager,
    private val clock: Clock,
) : RouteFetcher {
    private var lastSession: NavigationSession? = null
    private val sessionMutex = Mutex()
    /**
     * Sessions younger than this window are reused for the same route; once the age reaches it, a
     * new one is created.
     */
    private val reuseWindow = Duration.ofHours(6)

    override suspend fun fetchRoute(routeId: RouteId): Result<Unit, ApiError> {
        sessionMutex.withLock {
            // Deciding and creating under the same lock means concurrent calls for one route
            // create a single session.
            val needsNewSession = lastSession?.let { last ->
                last.routeId != routeId || Duration.between(
                    last.startedAt,
                    clock.instant()
                ) >= reuseWindow
            } ?: true

            return if (needsNewSession) {
                createSession(routeId)
            } else {
                Success(Unit)
            }
        }
    }

    /**
     * createSession creates a new session for the given routeId.
     * It will retry up to 2 times with an exponential backoff of 2.
     *
     * @param id The route id to create a session for.
     */
    private suspend fun createSession(id: RouteId): Result<Unit, ApiError> {
        val body = NavigationSessionRequest("consumer")
        // Three attempts in total, waiting 100 then 200 milliseconds between them, capped at 1000.
        return withRetries(times = 3, initialDelay = 100, maxDelay = 1000, factor = 2.0) {
            // Read inside the retried block so each attempt uses the current user id.
            val userId = authManager.getUid() ?: error("Cannot create session without userId")
            circuitApi.startNavigationSession(
                userId = userId,
                routeId = id.value,
                request = body
            )
        }.also { result ->
            if (result is Result.Success) {
                // The session is recorded only after success, so a failed attempt leaves the
                // previous session and the next call tries again.
                lastSession =
                    NavigationSession(routeId = id, startedAt = clock.instant())
            }
        }
    }
}
