/*
 * Maps a stop chip to list properties by calling forPlacement with the StopList placement, so
 * chips render in their stop-list form.
 */
package com.veltavik.ui.copy

import com.veltavik.components.stops.details.StopChip
import com.veltavik.components.stops.details.StopChipPlacement
import stopchips.forPlacement

private object ToUiModelListProperties: (StopChip) -> UiModelListProperties {
  override fun invoke(instance: StopChip) =
      instance.forPlacement(placement = StopChipPlacement.StopList)
}
