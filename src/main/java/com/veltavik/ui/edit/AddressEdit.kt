/*
 * Replaces a stop's address with the given one and leaves its other fields as they were.
 */
package com.veltavik.ui.edit

import app.model.Stop
import com.veltavik.core.entity.Address

internal class AddressEdit(private val address: Address) : (Stop) -> Stop {
	override fun invoke(stop: Stop) = stop.copy(address = address)
}
