package com.veltavik.ui.loading

import app.loadvehicle.LoadVehicleItemUiModel

/**
 * A content type property for list items.
 */
internal class StopListItemContentTypeAt(
  private val items: List<LoadVehicleItemUiModel>,
): (Int) -> Any? {
  /**
   * Returns null for every index, so all stop rows share one content type.
   */
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
