/*
 * updateRoute archives the given route in the repository, passing along the optional edit action,
 * which defaults to null.
 */
package app.di2

import app.navigation.EditStopAction
import app.repository.RouteRepository
import com.veltavik.core.entity.RouteId

class RouteUpdater(private val routeRepository: RouteRepository) {
    suspend fun updateRoute(
        routeId: RouteId,
        action: EditStopAction? = null,
    ) {
        routeRepository.archiveRoute(routeId, action)
    }
}
