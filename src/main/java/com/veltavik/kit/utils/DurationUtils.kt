/*
 * Converts between threeten Durations and minutes, as whole, fractional or float minutes.
 */
package com.veltavik.kit.utils

import org.threeten.bp.Duration

object DurationUtils {
    fun toMinutes(duration: Duration): Long = duration.toMinutes()

    fun toFractionalMinutes(duration: Duration): Double = duration.seconds / 60.0

    /**
     * Seconds are truncated: 1.51f minutes is 90.6 seconds, stored as 90.
     */
    fun fromMinutes(minutes: Float): Duration = Duration.ofSeconds((minutes * 60).toLong())
}
