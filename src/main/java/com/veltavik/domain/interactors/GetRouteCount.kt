/*
 * Counts the routes in the user's active collection whose sortTime lies within the last `days`
 * days, returning 0 when there is no collection or the fetch fails.
 */
package com.veltavik.domain.interactors

import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import app.repository.RouteRepository
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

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
    val since = Instant.now().minus(days.toLong(), ChronoUnit.DAYS)
    // Int.MAX_VALUE is passed as the limit so that all routes are fetched before filtering. A
    // route whose sortTime equals exactly `since` is counted.
    return repo.fetchRoutes(collection, Int.MAX_VALUE, freshness)
      .getOrNull()
      ?.count { it.sortTime >= since }
      ?: 0
  }
}
