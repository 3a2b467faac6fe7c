/*
 * Finishes a route and then deletes its stops. The route is validated, its stops are fetched, the
 * route is finished in its own commit, and the fetched stops are deleted after that commit.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import app.model.Stop
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository

class DeleteRoute(
  private val validateActiveRoute: ValidateActiveRoute,
  private val repositoryManager: EditStopHost,
  private val repo: RouteRepository,
  private val stopRepository: StopRepository
) {
  suspend operator fun invoke(routeId: RouteId) {
    validateActiveRoute(routeId)
    // The stop list is read before the route is finished, and its ids drive the deletion below.
    val stops = stopRepository.fetchStops(routeId, Freshness.SERVER_OR_FALLBACK)

    repositoryManager.commit(null) { action ->
      repo.finishRoute(routeId, action)
    }

    stopRepository.deleteStops(stops.map(Stop::stopId), null)
  }
}
