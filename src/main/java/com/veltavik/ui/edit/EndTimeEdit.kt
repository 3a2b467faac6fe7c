/*
 * Sets the latest end of the stop's time window to the given time.
 */
package com.veltavik.ui.edit

import app.model.Stop
import org.threeten.bp.LocalTime

internal class EndTimeEdit(private val time: LocalTime) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(timeWindowLatest = time)
}
