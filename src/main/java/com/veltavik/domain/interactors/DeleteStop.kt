/*
 * Deletes one stop, inside the caller's batch writer when one is given. It then updates the stop's
 * route with optimization reset, using a base count chosen by stop type.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.StopRepository
import com.veltavik.kit.result.valueOrNull

class DeleteStop(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val manager: EditStopHost,
) {
  suspend operator fun invoke(params: Params) {
    commit(manager, params.batchWriter) { action ->
      val stop = repo.fetchStop(params.id, Freshness.LOCAL).valueOrNull() ?: return@commit
      repo.deleteStop(params.id, action)
      // With updateRoute false, only the stop is removed.
      if (params.updateRoute) {
        updateRoute(
          id = params.id.routeId,
          resetOptimization = true,
          action = action,
          baseCount = when (stop.type) {
            // A deleted waypoint passes a base count of -1; any other stop type passes 0.
            StopType.WAYPOINT -> -1
            else -> 0
          }
        )
      }
    }
  }

  data class Params(
    val id: StopId,
    val batchWriter: EditStopAction? = null,
    val updateRoute: Boolean = true,
  )
}
