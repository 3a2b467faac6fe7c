/*
 * Groups a route's stop locations into clusters, caches results by route and ordered points, and
 * exposes the newest result through latestClusters. setSteps turns non-excluded steps that have a
 * location into cluster points, checks the cache, and runs the clusterer only on a miss, timing
 * the whole pass in a performance trace.
 */
package com.veltavik.domain.utils

import com.veltavik.analytics.tracking.PerformanceTracker
import com.veltavik.core.entity.RouteSteps
import com.veltavik.kit.logs.LogLevel
import com.veltavik.mobilekit.algorithms.cluster.Clusterer
import clustering.ClusterLocation
import clustering.ClusterPoint
import clustering.ClusterResult
import kotlinx.coroutines.asCoroutineDispatcher
import steps.StepPoints
import logging.Logger
import java.util.concurrent.Executors

class PointClusterWrapper(
    private val logger: Logger,
    private val performanceTracker: PerformanceTracker,
) {
    /**
     * The clusterer is given a dispatcher backed by one fixed thread.
     */
    private val clusterer: Clusterer = run {
        val executor = Executors.newFixedThreadPool(1)
        val dispatcher = executor.asCoroutineDispatcher()
        Clusterer(dispatcher)
    }
    /**
     * Keys compare by value, so a new list with equal points still hits; at most ten results are
     * kept.
     */
    private val clusterCache: androidx.collection.LruCache<RouteStepClusterKey, ClusterResult> =
        androidx.collection.LruCache<RouteStepClusterKey, ClusterResult>(10)

    /**
     * Null until the first result and unchanged when clustering throws.
     */
    var latestClusters: ClusterResult? = null

    suspend fun setSteps(routeSteps: RouteSteps) {
        performanceTracker.measure("stops_cluster") { trace ->
            val routeId = routeSteps.routeId.id
            val orderedPoints = routeSteps.allSteps.mapNotNull {
                // Excluded steps are passed as null, and steps yielding no point are dropped,
                // keeping allSteps order.
                StepPoints.pointOf(it.takeUnless { it.isExcluded() })?.let { point ->
                    ClusterPoint(
                        it.id().value(),
                        ClusterLocation(
                            point.latitude,
                            point.longitude
                        )
                    )
                }
            }

            val cacheKey = RouteStepClusterKey(routeId, orderedPoints)
            trace.putMetric("number_of_stops", orderedPoints.size)

            // On a hit the stored result is reused and the measured block exits without
            // reclustering.
            clusterCache[cacheKey]?.let {
                trace.addTag("from_cache")
                trace.putMetric("result_clusters", it.clusters.size)
                latestClusters = it
                return@measure
            }

            try {
                val clusters = clusterer.cluster(
                    id = routeId,
                    points = orderedPoints
                )
                latestClusters = clusters
                clusterCache.put(cacheKey, clusters)
                trace.putMetric("result_clusters", clusters.clusters.size)
            } catch (e: RuntimeException) {
                logger.log(e, LogLevel.Severe)
            }
        }
    }

    /**
     * Point order is part of equality, so the same stops in another order miss the cache.
     */
    private data class RouteStepClusterKey(
        val routeId: String,
        val stepLocations: List<ClusterPoint>
    )
}
