/*
 * Turns a key function of position and item into one of position alone by looking up the item at
 * that index first.
 */
package com.veltavik.ui.loading

import app.loadvehicle.LoadVehicleItemUiModel

/**
 * A key property for list items.
 */
internal class StopListItemKeyAt(
  private val itemContent: (Int, LoadVehicleItemUiModel) -> Any,
  private val items: List<LoadVehicleItemUiModel>,
): (Int) -> Any {
  override fun invoke(index: Int): Any {
    // An index outside the list throws rather than producing a key.
    return itemContent.invoke(index, items[index])
  }
}
