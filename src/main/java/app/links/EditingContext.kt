package app.links

import com.veltavik.core.entity.PlaceInVehicle

/**
 * Editing state consulted when a stop has no place in vehicle of its own.
 *
 * @property placeInVehicle The place in vehicle to fall back to, if any.
 */
data class EditingContext(
    val placeInVehicle: PlaceInVehicle? = null
)
