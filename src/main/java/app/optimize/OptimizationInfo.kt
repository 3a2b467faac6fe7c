/*
 * Result data of a route optimization: two durations and two integer counts.
 */
package app.optimize

import org.threeten.bp.Duration

data class OptimizationInfo(
    val processingTime: Duration,
    val waitingTime: Duration,
    val largestDifference: Int,
    val amountOptimized: Int,
)
