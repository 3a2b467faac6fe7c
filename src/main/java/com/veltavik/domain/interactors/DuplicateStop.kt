package com.veltavik.domain.interactors

import app.result.ApiError
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.getOrNull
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
    val stop = when (val result = getStop.loadStop(id, Freshness.LOCAL)) {
      is Success -> result.value
      is Failure -> return result
    }

    // Only address and type carry over: notes are always empty and the stop lands on the same
    // route as the template.
    return createStop(
      CreateStop.Params(
        routeId = id.routeId,
        address = stop.address,
        type = stop.type,
        notes = "",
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
    return route?.state?.optimizing == true
  }
}
