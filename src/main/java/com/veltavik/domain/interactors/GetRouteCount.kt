package com.veltavik.domain.interactors

import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import app.repository.RouteRepository

/**
 * Returns 0 when the route collection can't be resolved or the count fails, so callers never see
 * an error.
 */
class GetRouteCount(
  private val repo: RouteRepository,
  private val userUtils: UserUtils,
) {
  suspend operator fun invoke(
      days: Int,
      freshness: Freshness
  ): Int {
    val collection = userUtils.getActiveRouteCollection().getOrNull()
      ?: return 0
    return repo.fetchRoutes(collection, days, freshness)
      .getOrNull()
      ?.size
      ?: 0
  }
}
