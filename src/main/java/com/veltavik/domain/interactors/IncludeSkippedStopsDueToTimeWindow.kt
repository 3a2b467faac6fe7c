/*
 * Reads the active route snapshot from local data, then inside one commit rewrites the route and
 * each of its stops with looser optimization flags. The route update asks for re-optimization, and
 * every write receives the same commit action.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import com.veltavik.kit.result.getOrNull
import app.model.RouteOptimizationFlags
import app.model.StopOptimizationFlags
import app.repository.StopRepository
import app.navigation.EditStopHost

class IncludeSkippedStopsDueToTimeWindow(
    private val updateRoute: UpdateRoute,
    private val stopRepository: StopRepository,
    private val repositoryManager: EditStopHost,
    private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
) {
    /**
     * Loosens the optimization flags of the active route and of its stops (flexible placement and
     * a raised time window expansion level), so stops skipped because of their time windows can be
     * optimized again.
     */
    suspend fun includeSkippedStops() {
        // Does nothing when no local snapshot can be read.
        val snapshot = getActiveRouteSnapshot.get(Freshness.LOCAL).getOrNull() ?: return
        val route = snapshot.route
        val stops = snapshot.stopsOrDefault().allStops
        // The route gets a fresh flags object with enforceEndTime off, so no other route flag is
        // carried over.
        repositoryManager.commit(null) { action ->
            val newRoute = route.copy(
                optimizationFlags = RouteOptimizationFlags(
                    enforceEndTime = false,
                )
            )
            updateRoute.invoke(optimize = true, route = newRoute, action = action)

            for (stop in stops) {
                // Only the expansion level survives from the old flags, raised by one; for
                // example, level 2 becomes 3, and a stop with no flags gets 1.
                val updated = stop.copy(
                    optimizationPlacement = OptimizationPlacement.FLEXIBLE,
                    optimizationFlags = StopOptimizationFlags(
                        timeWindowExpansionLevel = (stop.optimizationFlags?.timeWindowExpansionLevel ?: 0) + 1
                    )
                )
                stopRepository.updateStop(stop = updated, editStopAction = action)
            }
        }
    }
}
