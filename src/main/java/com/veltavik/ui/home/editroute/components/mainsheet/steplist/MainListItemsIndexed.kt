/*
 * Turns an (index, item) content lambda into an index-only one for the step list.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import routelist.RouteStepItem

class MainListItemsIndexed(
  private val itemContent: (index: Int, item: RouteStepItem) -> Any,
  private val items: List<RouteStepItem>
): (Int) -> Any {
  /**
   * Looks up items[index] and throws if index is outside the list.
   */
  override operator fun invoke(index: Int) = itemContent(index, items[index])
}
