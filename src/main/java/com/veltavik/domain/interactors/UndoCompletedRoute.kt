package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import app.model.Delivery
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.StopRepository

/**
 * Undoes a completed route: updates the route and, if the route's end stop was attempted,
 * clears the end stop's delivery information.
 */
class UndoCompletedRoute(
	private val updateRoute: UpdateRoute,
	private val stopRepository: StopRepository,
	private val repositoryManager: EditStopHost,
) {
	suspend operator fun invoke(
		forRouteId: RouteId,
		action: EditStopAction?,
	) {
		// Read before the commit block because the end stop is captured by the block.
		val endStop = stopRepository.fetchStops(forRouteId, Freshness.LOCAL)
			.firstOrNull { it.type == StopType.END }

		commit(
			host = repositoryManager,
			action = action,
			block = {
				updateRoute(
					id = forRouteId,
					keepVisited = true,
					action = it,
				)

				val isEndStopAttempted = endStop?.isAttempted() ?: return@commit
				if (isEndStopAttempted) {
					// Clear the end stop's delivery information.
					stopRepository.updateStop(
						stop = endStop.copy(delivery = Delivery()),
						editStopAction = it,
					)
				}
			}
		)
	}
}
