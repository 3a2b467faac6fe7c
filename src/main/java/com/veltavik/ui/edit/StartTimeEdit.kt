/*
 * Sets the earliest start of the stop's time window to the given time.
 */
package com.veltavik.ui.edit

import app.model.Stop
import org.threeten.bp.LocalTime

internal class StartTimeEdit(private val time: LocalTime) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(timeWindowEarliest = time)
}
