/*
 * Looks up a shared route in the user's active route collection and makes it the active route.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.domain.utils.UserUtils
import app.repository.RouteRepository
import app.di2.RouteUpdater
import com.veltavik.kit.result.getOrThrow

class ImportSharedRoute(
    private val routeRepository: RouteRepository,
    private val updateActiveRoute: RouteUpdater,
    private val userUtils: UserUtils
) {
    suspend fun importRoute(routeId: RouteId) {
        val collectionId = userUtils.getActiveRouteCollection().getOrThrow()
        val route = routeRepository.getRoute(routeId, collectionId)

        // Uses the id of the loaded route rather than the requested one.
        updateActiveRoute.updateRoute(route.routeId, null)
    }
}
