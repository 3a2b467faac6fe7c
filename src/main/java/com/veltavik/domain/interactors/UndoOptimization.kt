/*
 * Undoes a route's optimization through UpdateRoute with resetOptimization set, then records the
 * current time in a per-route Instant preference.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import org.threeten.bp.Instant
import app.preferences.KeyValueStore
import app.preferences.Preference
import app.preferences.instantPreference

class UndoOptimization(
	private val updateRoute: UpdateRoute,
	private val preferencesDataSource: KeyValueStore
) {
	/**
	 * Reads Instant.EPOCH for a route whose optimization was never undone.
	 */
	fun lastUndonePreference(id: RouteId): Preference<Instant> =
		preferencesDataSource.instantPreference("last_undone_optimization_${id.value}", Instant.EPOCH)

	suspend operator fun invoke(routeId: RouteId) {
		// The timestamp is written only after this reset returns without throwing.
		updateRoute(routeId, resetOptimization = true)
		// Remember when the optimization of this route was last undone
		lastUndonePreference(routeId).set(Instant.now())
	}
}
