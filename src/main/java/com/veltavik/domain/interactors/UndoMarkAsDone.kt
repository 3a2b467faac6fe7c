/*
 * Reverts a completed waypoint by saving the stop with an empty delivery, resetting its stored
 * state and then undoing completion of its route, where route failures are logged instead of
 * thrown.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.commit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout
import app.error.logging.LogBroadcaster
import app.model.Delivery
import app.model.Stop
import app.navigation.EditStopHost
import app.repository.ProofRepository
import app.repository.StopRepository
import app.repository.StopStateStore

class UndoMarkAsDone(
  private val storageRepository: ProofRepository,
  private val logger: LogBroadcaster,
  private val workScheduler: StopStateStore,
  private val stopRepository: StopRepository,
  private val repositoryManager: EditStopHost,
  private val undoCompletedRoute: UndoCompletedRoute,
) {
  suspend operator fun invoke(
    stop: Stop,
  ) {
    // Any other stop type throws IllegalStateException before anything is written.
    check(stop.type == StopType.WAYPOINT) {
      "UndoMarkAsDone can only be used for waypoints"
    }

    // A cleared delivery clears the done state.
    repositoryManager.commit(null) {
      stopRepository.updateStop(stop.copy(delivery = Delivery()), it)
    }

    workScheduler.resetStop(stop.stopId)
    try {
      // A timeout raises TimeoutCancellationException, which is a CancellationException, so it is
      // rethrown below just like cancellation; only other exceptions reach the logger.
      withTimeout(5000) {
        undoCompletedRoute(
          forRouteId = stop.stopId.routeId,
          action = null,
        )
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      logger.logError(e)
    }
  }
}
