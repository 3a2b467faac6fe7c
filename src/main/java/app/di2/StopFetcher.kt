/*
 * Suspends to load one stop at the requested freshness and returns the repository's result
 * unchanged.
 */
package app.di2

import app.repository.StopRepository
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness

class StopFetcher(private val stopRepository: StopRepository) {
    suspend fun loadStop(
        stopId: StopId,
        freshness: Freshness,
    ) = stopRepository.fetchStop(stopId, freshness)
}
