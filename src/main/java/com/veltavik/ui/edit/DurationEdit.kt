/*
 * Sets how long the stop is estimated to take to the given duration.
 */
package com.veltavik.ui.edit

import app.model.Stop
import org.threeten.bp.Duration

internal class DurationEdit(private val duration: Duration) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(estimatedTimeAtStop = duration)
}
