/*
 * Describes one row of the load-vehicle list, keyed by StopId, with a nullable number.
 */
package app.loadvehicle

import app.stop.detail.ChipDescription
import com.veltavik.core.entity.StopId

internal data class LoadVehicleItemUiModel(
    val id: StopId,
    val number: Int?,
    val title: String,
    val subtitle: String,
    val chips: List<ChipDescription>,
    val selected: Boolean,
    val showDivider: Boolean,
)
