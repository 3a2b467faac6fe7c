/*
 * Writes one or more stops and then refreshes their route inside one transaction, and the
 * single-stop call goes through the list form.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stop
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import app.navigation.EditStopHost as RepositoryManager
import com.veltavik.kit.repository.transact
import app.repository.StopRepository
import javax.inject.Inject

@AppScopeQualifier
class UpdateStops @Inject constructor(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val repositoryManager: RepositoryManager,
) {
  suspend fun updateStop(stop: Stop, resetRouteState: Boolean) {
    invoke(listOf(stop), resetRouteState)
  }

  suspend operator fun invoke(stops: List<Stop>, resetRouteState: Boolean) {
    // An empty list returns before a transaction is opened, so nothing is written and no route is
    // updated.
    if (stops.isEmpty()) return
    repositoryManager.transact { writer ->
      stops.forEach { repo.updateStop(it, writer) }
      // Only the first stop's route gets updated, with the same writer as the stop writes, so
      // stops on other routes get no route update.
      updateRoute(
        routeId = stops.first().id.routeId,
        resetOptimization = resetRouteState,
        writer = writer
      )
    }
  }
}
