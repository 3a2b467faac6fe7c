/*
 * Maps each emitted user to the current active route collection from UserUtils and ignores the
 * user value itself.
 */
package com.veltavik.domain.utils

import com.veltavik.core.entity.RouteCollection
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveRouteCollectionMapFlow(
    private val upstream: Flow<User>,
    private val utils: UserUtils
) : Flow<RouteCollection> {
    /**
     * Emission suspends while getActiveCollection retries, which holds back the next upstream
     * value.
     */
    override suspend fun collect(collector: FlowCollector<RouteCollection>) {
        // Every upstream value triggers a fresh lookup of the active collection.
        upstream.collect { user ->
            collector.emit(utils.getActiveCollection())
        }
    }
}
