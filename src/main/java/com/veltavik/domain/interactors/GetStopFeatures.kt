/*
 * Works out per-stop features, here whether proof of delivery is required, from the team's context
 * and the stop itself. get fetches the team first and loads the stop only when the stop is on a
 * team route and the team resolved as found; otherwise it returns the default features. An error
 * from either fetch ends the binding early, and getOrDefault turns any such error into the
 * defaults.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.ProofOfDeliveryRequirement
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopId
import com.veltavik.domain.interactors.GetTeam.TeamStatus.Resolved
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding
import com.github.michaelbull.result.getOr
import app.result.ApiError
import model.RouteStop
import model.StopContext
import model.StopFeatures
import stops.GetStop

class GetStopFeatures(
  private val getStop: GetStop,
  private val getTeam: GetTeam,
) {
  suspend operator fun get(
    stopId: StopId,
    freshness: Freshness,
  ): Result<StopFeatures, ApiError> = binding {
    val team = getTeam(freshness).bind()
    // A stop on a non-team route, or a team that was not found, skips the stop fetch entirely.
    if (stopId.routeRef.collection is RouteCollection.Team && team is Resolved.Found) {
      val stop = getStop(stopId, freshness).bind()
      team.context.computeFeatures(stop)
    } else {
      StopFeatures.DEFAULT
    }
  }
  suspend fun getOrDefault(id: StopId, freshness: Freshness): StopFeatures =
    get(id, freshness).getOr(StopFeatures.DEFAULT)

  // Proof of delivery needs the feature enabled; the stop's override wins, then the manual override,
  // then the policy's requirement.
  private fun StopContext.computeFeatures(stop: RouteStop): StopFeatures {
    val manualOverride = this.manualOverride
    val proofOverride = stop.proofOverride
    val requirement = stop.proofRequirement
    // Example: with the flag on, no stop or manual override, the policy enabled and no stop
    // requirement, a REQUIRED default requirement gives true.
    val proofRequired = flags.proofEnabled && when (proofOverride?.value) {
      true -> true
      false -> false
      null -> when {
        manualOverride != null -> manualOverride.value
        !flags.proofEnabled -> false
        !proofPolicy.enabled -> false
        else -> (requirement ?: proofPolicy.defaultRequirement) == ProofOfDeliveryRequirement.REQUIRED
      }
    }
    return StopFeatures(proofRequired = proofRequired)
  }
}
