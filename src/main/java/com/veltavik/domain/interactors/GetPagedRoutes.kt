/*
 * Supplies routes for the user's active route collection, either as a stream or as a single fetch.
 * asFlow switches to a new repository stream whenever the active collection changes and cancels
 * the previous one. get resolves the collection once and returns a failure from that lookup
 * unchanged.
 */
package com.veltavik.domain.interactors

import app.model.Route
import app.repository.RouteRepository
import com.veltavik.domain.utils.UserUtils
import app.result.ApiError
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class GetPagedRoutes(
  scope: CoroutineScope,
  private val repo: RouteRepository,
  private val userUtils: UserUtils,
) : ResourceInteractor<List<Route>>(scope) {

  fun asFlow(pageSize: Int): Flow<List<Route>> {
    return userUtils.activeRouteCollectionFlow
      .distinctUntilChanged()
      .flatMapLatest { routeCollection -> repo.observeRoutes(routeCollection, pageSize) }
  }

  suspend fun get(freshness: Freshness): Result<List<Route>, ApiError> {
    return when (val routeCollection = userUtils.activeRouteCollection()) {
      is Result.Failure -> routeCollection
      is Result.Success -> repo.fetchRoutes(routeCollection.value, 20, freshness)
    }
  }

  /**
   * The default stream and get both use a page size of 20.
   */
  override fun source(): Flow<List<Route>> = asFlow(pageSize = 20)

}
