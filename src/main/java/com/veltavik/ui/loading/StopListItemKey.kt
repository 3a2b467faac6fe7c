package com.veltavik.ui.loading

import app.loadvehicle.LoadVehicleItemUiModel

/**
 * A key property for list items.
 */
internal object StopListItemKey : (Int, LoadVehicleItemUiModel) -> Any {

  /**
   * The stop id is the lazy-list key, so ids must be unique within state.items, since Compose
   * rejects duplicate keys. The index is ignored.
   */
  override fun invoke(i: Int, item: LoadVehicleItemUiModel): Any {
    return item.id
  }
}
