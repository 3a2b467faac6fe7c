/*
 * Switches the active route, first clearing the stored latest navigation stop and then activating
 * the route and updating the user's scan source within the repository scope.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.ScanSource
import com.veltavik.core.providers.LatestNavigationStopManager
import com.veltavik.kit.repository.runWithScope
import app.navigation.EditStopHost as RepositoryManager
import app.navigation.EditStopAction as RepositoryScope
import app.repository.RouteRepository
import repositories.UserRepository

class UpdateActiveRoute(
  private val latestNavigationStopManager: LatestNavigationStopManager,
  private val routeRepository: RouteRepository,
  private val userRepository: UserRepository,
  private val repositoryManager: RepositoryManager
) {
  suspend fun setActiveRoute(routeId: RouteId?, scope: RepositoryScope) {
    // This entry is cleared on every call, including when routeId is null, and before any scoped
    // work runs.
    latestNavigationStopManager.storage.remove("latest_navigation_stop")
    runWithScope(repositoryManager, scope) {
      routeRepository.activate(routeId, scope)
      // A null routeId is still passed to activate, but the scan source update only happens for a
      // non-null id.
      routeId?.let {
        userRepository.update(ScanSource.from(it), scope)
      }
    }
  }
}
