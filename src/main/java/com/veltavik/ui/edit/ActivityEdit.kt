package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.core.entity.StopActivity

/**
 * A null activity resets the stop's activity to the default, delivery, rather than leaving it unchanged.
 */
internal class ActivityEdit(private val activity: StopActivity?) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(activity = activity ?: StopActivity.DELIVERY)
}
