package com.veltavik.domain.interactors

import app.result.ApiError
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrNull
import app.model.Stop
import app.repository.RouteRepository
import app.di2.StopFetcher

class DuplicateStop(
  private val createStop: CreateStop,
  private val getStop: StopFetcher,
  private val routeRepository: RouteRepository,
) {

  /**
   * Duplicate a stop's address and type using the stop with the specified [id] as a template.
   * @return the created stop
   */
  suspend operator fun invoke(id: StopId): Result<Stop, ApiError> {
    // Reads the template from local data only; a lookup failure is returned unchanged and no stop
    // is created.
    val stop = when (val result = getStop(id, Freshness.LOCAL)) {
      is Ok -> result.value
      is Err -> return result
    }

    // Only address and type carry over: notes are always empty and the stop lands on the same
    // route as the template.
    return createStop(
      CreateStop.Params(
        routeId = id.routeId,
        address = stop.address,
        type = stop.type,
        notes = "",
        isDuplicate = true,
      )
    )
  }

  /**
   * Return a boolean indicating if the original stop is still optimized
   */
  suspend fun shouldShowOptimizationWarning(
    id: StopId,
  ): Boolean {
    val route = routeRepository.fetchRoute(id.routeId, Freshness.LOCAL).getOrNull()
    // A missing route or a failed lookup counts as not optimizing, so no warning is shown.
    return route?.state?.isOptimizing() == true
  }
}
