/*
 * Makes a stop the next one visited by timing its arrival one second around the current position
 * or next stop, and marks it to be optimized first. It then saves the stop and re-optimizes its
 * route in one commit.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.repository.commit
import app.model.Stop
import org.threeten.bp.Instant
import app.repository.StopRepository
import app.navigation.EditStopHost

class MakeNextStop(
    private val repo: StopRepository,
    private val updateRoute: UpdateRoute,
    private val repositoryManager: EditStopHost
) {
    suspend fun scheduleNextStop(stops: Stops, stop: Stop) {
        val arrival = when {
            // With no usable current position (no arrival time, the start, or already done), the
            // stop goes one second before the earlier of the next stop's arrival and the arrival
            // after it, e.g. 10:00:00 gives 09:59:59.
            stops.positionInRouteOrder?.arrivalTime == null ||
                stops.positionInRouteOrder?.type == StopType.START ||
                stops.positionInRouteOrder!!.previouslyDone -> {
                // Leaves everything unchanged when there is no next stop.
                val nextStop = stops.nextStop() ?: return
                minOf(nextStop.arrivalTime!!, nextStop.nextStopArrivalTime ?: Instant.MAX)
                    .plusSeconds(-1)
            }
            else -> {
                val arrivalTime = stops.positionInRouteOrder!!.arrivalTime!!
                val nextStopArrival = stops.positionInRouteOrder!!.nextStopArrivalTime ?: Instant.MAX
                // Otherwise, one second after the current position's arrival, or after the next
                // arrival if that is earlier.
                minOf(arrivalTime, nextStopArrival).plusSeconds(1)
            }
        }
        val updatedStop = stop.copy(
            arrivalTime = arrival,
            optimizedAt = Instant.now(),
            optimizationOrder = OptimizationOrder.FIRST
        )
        commit(repositoryManager, null) {
            repo.updateStop(updatedStop, it)
            updateRoute.invoke(routeId = stop.stopId.routeId, optimize = true, action = it)
        }
    }
}
