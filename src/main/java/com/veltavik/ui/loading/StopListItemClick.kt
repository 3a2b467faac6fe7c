package com.veltavik.ui.loading

import app.loadvehicle.LoadVehicleItemUiModel
import app.loadvehicle.LoadVehicleScrollState
import com.veltavik.core.entity.StopId

/**
 * Click handler for the stop at index i of state.items, not its position in the lazy list.
 */
internal class StopListItemClick(
  private val onStopClick: (StopId) -> Unit,
  private val item: LoadVehicleItemUiModel,
  private val controller: LoadVehicleScrollState,
  private val i: Int,
): () -> Unit {

  override fun invoke() {
    onStopClick(item.id)
    // Scrolls only when the tapped stop was not already selected. Stop 3 goes to list position 5.
    if (!item.selected) {
      // + 2 for the two header items above the stops in the list
      controller.scrollThrottle.put(i+2)
    }
  }
}
