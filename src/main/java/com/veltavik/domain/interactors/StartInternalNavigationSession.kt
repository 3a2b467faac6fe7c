/*
 * Starts an internal navigation session for a stop by launching two child coroutines inside
 * coroutineScope, so start returns only after both finish. One stamps the session start time on
 * the stop, and the other asks the RouteFetcher for the stop's route; neither waits on the other.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.model.StopInternalNavigationInfo
import org.threeten.bp.Instant
import app.repository.StopRepository
import navigation2.RouteFetcher

class StartInternalNavigationSession(
    private val stopRepository: StopRepository,
    private val internalNavigationSessionManager: RouteFetcher
) {

    suspend fun start(stopId: StopId) {
        coroutineScope {
            // Mark start time of the internal navigation session
            launch {
                // If even the fallback fetch fails, the timestamp is skipped while the route fetch
                // still goes ahead.
                val stop = stopRepository.fetchStop(
                    stopId = stopId,
                    freshness = Freshness.SERVER_OR_FALLBACK
                ).valueOrNull() ?: return@launch
                // The previous taskId is carried over, so only navigatedAt changes.
                val previousNavigationInfo = stop.internalNavigationInfo
                stopRepository.updateStop(
                    stop.copy(
                        internalNavigationInfo = StopInternalNavigationInfo(
                            navigatedAt = Instant.now(),// Mark current time as the start time of the session.
                            taskId = previousNavigationInfo.taskId
                        )
                    )
                )
            }
            // Pass the stop's route to the session manager
            launch {
                internalNavigationSessionManager.fetchRoute(stopId.routeId)
            }
        }
    }
}
