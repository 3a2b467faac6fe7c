package com.veltavik.ui.loading

import androidx.compose.foundation.lazy.LazyListScope
import app.loadvehicle.LoadVehicleItemUiModel
import app.loadvehicle.LoadVehicleScrollState
import app.loadvehicle.LoadVehicleState
import com.veltavik.core.entity.StopId

/**
 * Builds the lazy list: toolbar at position 0, intro text at 1, stops from 2 on.
 */
internal class StopListBuilder(
  private val state: LoadVehicleState,
  private val onBack: () -> Unit,
  private val onDone: () -> Unit,
  private val flags: Int,
  private val onStopClick: (StopId) -> Unit,
  private val controller: LoadVehicleScrollState,
): (LazyListScope) -> Unit {
  /**
   * The items' classes are called inside composable lambdas: Compose calls a list item through the
   * lowered function type, which a class implementing a composable function type does not have.
   * This order is relied on elsewhere: StopListItemClick adds 2 to a stop index, and
   * HasScrolledDown tests for an index above 1. Fixed keys must not collide with stop ids.
   */
  override fun invoke(scope: LazyListScope) {
    scope.item(
      key = "scrolling_toolbar",
      content = {
        StopListScrollingToolbar(
          onBack = onBack,
          onDone = onDone,
          flags = flags,
        )(this)
      }
    )
    scope.item(
      key = "intro_text",
      content = {
        StopListIntroItem(
          state = state
        )(this)
      }
    )
    val items: List<LoadVehicleItemUiModel> = state.items
    scope.items(
      count = items.size,
      key = StopListItemKeyAt(StopListItemKey, items),
      contentType = StopListItemContentTypeAt(items),
      itemContent = { i ->
        StopListItemsContent(
          items = items,
          onStopClick = onStopClick,
          controller = controller
        )(this, i)
      }
    )
  }
}
