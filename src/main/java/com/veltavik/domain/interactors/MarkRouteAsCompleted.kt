/*
 * Marks a route completed from locally stored data and, when its end stop has no attempt yet,
 * records that stop as succeeded. Both updates go through one commit, so they are applied
 * together.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.coroutines.binding.binding
import app.navigation.EditStopHost
import app.result.ApiError
import org.threeten.bp.Instant
import app.repository.RouteRepository
import app.repository.StopRepository

class MarkRouteAsCompleted(
    private val repo: RouteRepository,
    private val stopRepository: StopRepository,
    private val repositoryManager: EditStopHost,
) {
    suspend operator fun invoke(
        routeId: RouteId,
    ) = binding<Unit, ApiError> {
        // bind() ends the binding block with the ApiError if the route cannot be read, so nothing
        // is written.
        val route = repo.fetchRoute(routeId, Freshness.LOCAL).bind()
        val stops = stopRepository.fetchStops(routeId, Freshness.LOCAL)
        // Only the first stop of type END is considered.
        val stop = stops.find { it.type == StopType.END }

        // Marks the route completed with the current time, leaving other state fields unchanged.
        val updated = route.copy(
            state = route.state.copy(
                completed = true,
                completedAt = Instant.now()
            )
        )
        // The route is written in one transaction with the end stop's visit, when there is one.
        commit(repositoryManager, null) { trn ->
            repo.updateRoute(updated, trn)
            // An end stop that already has an attempt keeps its recorded outcome and time.
            if (stop != null && !stop.isAttempted()) {
                stopRepository.updateStop(
                    stop.copy(delivery = stop.delivery.copy(attempt = Attempt.SUCCEEDED, attemptedAt = Instant.now())),
                    trn
                )
            }
        }
    }
}
