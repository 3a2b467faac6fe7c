/*
 * Marks a route as finished by loading it, stamping its state as completed at the current instant
 * and saving the changed copy.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import app.repository.RouteRepository
import com.veltavik.kit.di.qualifiers.AppScopeQualifier
import com.veltavik.kit.repository.Freshness
import app.result.ApiError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import org.threeten.bp.Instant
import javax.inject.Inject

@AppScopeQualifier
class FinishDrivingRoute @Inject constructor(
  private val repo: RouteRepository
) {
  /**
   * Inside binding, a failed fetch makes bind return that ApiError at once, so no update is
   * attempted for a route that could not be read.
   */
  suspend operator fun invoke(id: RouteId): Result<Unit, ApiError> = binding {
    val route = repo.fetchRoute(id, Freshness.LOCAL).bind()

    // Copies rather than mutates, so every other state field stays unchanged.
    val state = route.state.copy(
      completed = true,
      completedAt = Instant.now()
    )
    val updated = route.copy(state = state)

    repo.updateRoute(updated, null)
  }
}
