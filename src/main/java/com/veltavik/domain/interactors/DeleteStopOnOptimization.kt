/*
 * Removes one stop from its route by sending a RemoveStop break change to updateRoute inside a
 * single repository session, with the route flagged as updated.
 */
package com.veltavik.domain.interactors

import changeset.BreakChange
import com.veltavik.kit.repository.withRepository
import model.RouteStop
import app.navigation.EditStopHost as RepositoryManager

class DeleteStopOnOptimization(
  private val updateRoute: UpdateRoute,
  private val manager: RepositoryManager,
) {
  suspend operator fun invoke(stop: RouteStop) {
    val stopId = stop.id
    // The route id comes from the stop id, so callers pass only the stop.
    val routeId = stopId.routeId
    manager.withRepository { context ->
      val changes = listOf(BreakChange.RemoveStop(stopId))
      updateRoute.update(
        routeId = routeId,
        repositoryContext = context,
        routeUpdated = true,
        breakChanges = changes,
      )
    }
  }
}
