/*
 * Key selector for the step list that ignores the index and returns each item's key.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import routelist.RouteStepItem

object MainListKeySelector : (Int, RouteStepItem) -> Any {
  override fun invoke(index: Int, item: RouteStepItem): Any = item.key
}
