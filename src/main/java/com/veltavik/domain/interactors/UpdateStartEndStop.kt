/*
 * Replaces a route's stop of one type by deleting any existing stop of that type and creating a
 * new one inside one commit transaction, so both writes share one writer. Calls are serialized per
 * type: START uses one mutex and every other allowed type uses the other.
 */
package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.navigation.EditStopHost
import app.repository.StopRepository
import search.SearchSuggestion

class UpdateStartEndStop(
  private val repo: StopRepository,
  private val deleteStop: DeleteStop,
  private val createStop: CreateStop,
  private val repositoryManager: EditStopHost,
) {

  data class Params(
    val routeId: RouteId,
    val searchResult: SearchSuggestion? = null,
    val address: Address?,
    val type: StopType,
    val geocode: Boolean = true,
    val placeLookupSession: PlaceLookupSession?,
  )

  private val startMutex = Mutex()
  private val waypointMutex = Mutex()

  suspend operator fun invoke(params: Params) = if (params.type == StopType.START) {
    startMutex.withLock { run(params) }
  } else {
    // A WAYPOINT type fails this require with IllegalArgumentException before any lock is taken.
    require(params.type != StopType.WAYPOINT) { "Invalid stop type to update" }
    waypointMutex.withLock { run(params) }
  }

  // Replaces the existing stop of the same type, if any, with a newly created one
  private suspend fun run(params: Params) =
    repo
      .fetchStops(params.routeId, Freshness.LOCAL)
      .let { stops ->
        commit(repositoryManager) { transaction ->
          stops
            .find { it.type == params.type }
            ?.let { deleteStop(DeleteStop.Params(id = it.stopId, transaction)) }

          // The existing stop is searched in the local list read before the commit. If none of
          // this type exists, only the creation runs; if several match, only the first is deleted.
          createStop(
            CreateStop.Params(
              routeId = params.routeId,
              address = params.address,
              searchResult = params.searchResult,
              type = params.type,
              writer = transaction,
              geocode = params.geocode,
              placeLookupSession = params.placeLookupSession
            ),
          )
        }
      }
}
