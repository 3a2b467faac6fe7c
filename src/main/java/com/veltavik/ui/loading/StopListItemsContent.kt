/*
 * Draws the stop row at one list position, pairing the model at that index with a click handler
 * bound to the item, its position, the stop callback and the scroll state.
 */
package com.veltavik.ui.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import app.loadvehicle.LoadVehicleItemUiModel
import app.loadvehicle.LoadVehicleScrollState
import com.veltavik.core.entity.StopId

internal class StopListItemsContent(
  private val items: List<LoadVehicleItemUiModel>,
  private val onStopClick: (StopId) -> Unit,
  private val controller: LoadVehicleScrollState,
): @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(
    scope: LazyItemScope,
    i: Int,
  ) {
    val item = items[i]
    // Keying by stop id ties the row's remembered state to the stop rather than to its position.
    key(item.id) {
      LoadVehicleListItem(
        model = item,
        onClick = StopListItemClick(onStopClick, item, controller, i)
      )
    }
  }
}
