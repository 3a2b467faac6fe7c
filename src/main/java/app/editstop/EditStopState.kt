/*
 * Immutable snapshot for editing one stop, whose stop may be null; flags and labels come from the
 * constructor, and two values are derived in the body.
 */
package app.editstop

import app.core.Consumable
import app.model.Stop
import app.stop.detail.StopProperties
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopId

data class EditStopState(
    val id: StopId,
    val stop: Stop?,
    val hasAddedIndicator: Boolean,
    val hasUpdatedIndicator: Boolean,
    val showActions: Boolean,
    val showStatus: Boolean,
    val showAddress: Boolean,
    val addressLine2: String,
    val canAnimateChanges: Boolean,
    val statusLabel: String,
    val showPlaceInVehicleHint: Boolean,
    val stopProperties: StopProperties,
    val packageLabel: String?,
    val dismissEvent: Consumable<Unit>?,
) {
  /**
   * False when stop or its placeInVehicle is null, or when it equals PlaceInVehicle.EMPTY; true
   * only for a present, non-empty value.
   */
  val hasPlaceInVehicle = stop?.placeInVehicle?.let { it != PlaceInVehicle.EMPTY } ?: false
  /**
   * Computed once at construction, so copy() with new stopProperties recomputes it.
   */
  val isEditable = stopProperties.hasProperties()
}
