/*
 * Rounds a value to the nearest multiple of step.
 */
package util

import kotlin.math.roundToLong

/** Rounds distances shown to the user to the nearest multiple of a step (e.g. 50 m or 50 ft). */
object Rounding {
  /**
   * Halves round up: 125 with step 50 is 2.5, which rounds to 3, giving 150.
   */
  fun roundToStep(value: Double, step: Int): Long = (value / step).roundToLong() * step

  fun roundToStep(value: Long, step: Int): Long = roundToStep(value.toDouble(), step)
}
