/*
 * Marks a route as started by loading its local copy, setting its state to started with shareable
 * true and the current instant, and saving it.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import app.result.ApiError
import org.threeten.bp.Instant
import app.repository.RouteRepository

class StartDrivingRoute(
    private val repo: RouteRepository
) {

    suspend operator fun invoke(
        id: RouteId
    ): Result<Unit, ApiError> {
        return binding {
            // bind() ends the binding block early with the fetch's ApiError, so no update is
            // written when the fetch fails.
            val route = repo
                .fetchRoute(id, Freshness.LOCAL)
                .bind()
            val updated = route.copy(
                state = route.state.withStarted(
                    shareable = true,
                    startTime = Instant.now()
                )
            )
            repo.updateRoute(
                route = updated
            )
        }
    }

}
