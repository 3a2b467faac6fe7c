package util

import kotlin.math.roundToLong

/**
 * Snaps a value to the nearest multiple of a step, as the distance formatters show short lengths
 * (for example 50 m or 50 ft steps).
 */
object Rounding {
  fun roundToStep(value: Double, step: Int): Long = (value / step).roundToLong() * step

  fun roundToStep(value: Long, step: Int): Long = roundToStep(value.toDouble(), step)
}
