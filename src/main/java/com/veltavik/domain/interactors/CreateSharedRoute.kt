/*
 * Stores the given name as the route's note through the holder's repository, then refreshes the
 * route from RouteRepository and returns it, so the write must finish first.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import app.model.Route
import app.repository.RouteRepository
import app.di2.RouteRepositoryHolder

class CreateSharedRoute(
    private val renameRoute: RouteRepositoryHolder,
    private val routeRepository: RouteRepository,
) {
    suspend operator fun invoke(
        routeId: RouteId,
        name: String,
    ): Route {
        renameRoute.repository.updateRouteNote(routeId, name)
        return routeRepository.refreshRoute(routeId)
    }
}
