/*
 * Makes a locally cached route public by reading it with LOCAL freshness, copying it with PUBLIC
 * visibility and writing it back, or returning NotFoundError when no local route comes back.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.veltavik.kit.result.valueOrNull
import app.result.ApiError
import app.result.NotFoundError
import app.repository.RouteRepository

class ShareRouteProgress(
    private val routeRepository: RouteRepository
) {

    suspend operator fun invoke(id: RouteId): Result<Unit, ApiError> {
        // Any failed fetch, not only a missing route, becomes NotFoundError here.
        val route = routeRepository.fetchRoute(id, Freshness.LOCAL)
            .valueOrNull() ?: return Err(NotFoundError(null))
        val updated = route.copy(
            visibility = RouteVisibility.PUBLIC
        )
        routeRepository.updateRoute(
            route = updated
        )
        return Ok(Unit)
    }

}
