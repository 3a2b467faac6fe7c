/*
 * Sets a stop's optimization order to the given order and replaces any earlier order.
 */
package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.core.entity.OptimizationOrder

internal class OrderEdit(private val order: OptimizationOrder) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(optimizationOrder = order)
}
