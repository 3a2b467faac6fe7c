/*
 * Load-vehicle screen state; all fields default, so LoadVehicleState() means empty list, hidden
 * toggles and warning, none selected, no scroll target.
 */
package app.loadvehicle

import app.core.Consumable
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopId

internal data class LoadVehicleState(
    val items: List<LoadVehicleItemUiModel> = emptyList(),
    val showToggles: Boolean = false,
    val placeInVehicle: PlaceInVehicle = PlaceInVehicle.EMPTY,
    val selectedCount: Int = 0,
    val scrollTo: Consumable<StopId>? = null,
    val showPickupWarning: Boolean = false,
)
