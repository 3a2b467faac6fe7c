package com.veltavik.domain.optimisation

import app.units.Distance
import com.veltavik.core.entity.Stops
import org.threeten.bp.Duration
import routes.StopStore

/*
 * The savings that OptimizeActiveRoute reports after an optimisation, asked of its route estimator.
 * The app's formatters (utils/formatters/UiFormatters) count an optimisation as saving a fifth of the
 * route's driving distance and of its remaining time: these estimates follow that rule.
 */

private const val SAVED_FRACTION = 0.2

/** A fifth of the driving distance over the stops that are not skipped. */
internal fun StopStore.estimateDistanceSaved(stops: Stops): Distance =
  Distance(stops.totalDistance.value.valueInMeters * SAVED_FRACTION)

/** A fifth of the driving time and time at stop of the stops still pending. */
internal fun StopStore.estimateTimeSaved(stops: Stops): Duration =
  Duration.ofMillis((stops.remainingTime.toMillis() * SAVED_FRACTION).toLong())
