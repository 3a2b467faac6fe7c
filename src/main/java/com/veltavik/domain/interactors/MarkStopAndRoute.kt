/*
 * Records a successful delivery, then persists the route. The stop write finishes before the route
 * write starts, because both are suspending calls made one after the other. The stop is written as
 * a copy that carries the delivered state, a succeeded attempt, the current time and tracked set
 * to true.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.PackageState
import app.model.Route
import app.model.Stop
import app.navigation.EditStopAction
import org.threeten.bp.Instant
import app.repository.RouteRepository
import app.repository.StopRepository

/**
 * Marks the stop delivered, if given, then saves the route unchanged; the same action accompanies
 * both updates.
 */
suspend fun markStopAndRoute(
    stop: Stop?,
    repo: RouteRepository,
    stopRepository: StopRepository,
    route: Route,
    action: EditStopAction?
){
    // A null stop skips the stop update, but the route is still updated.
    stop?.also {
        // attemptedAt is read from the clock when the copy is built. It is not taken when the
        // repository stores the stop.
        stopRepository.updateStop(
            stop = stop.copy(
                delivery = stop.delivery.copy(
                    state = PackageState.DELIVERED_TO_RECIPIENT,
                    attempt = Attempt.SUCCEEDED,
                    attemptedAt = Instant.now()
                ),
                tracked = true
            ),
            editStopAction = action
        )
    }
    repo.updateRoute(
        route = route,
        action = action
    )
}
