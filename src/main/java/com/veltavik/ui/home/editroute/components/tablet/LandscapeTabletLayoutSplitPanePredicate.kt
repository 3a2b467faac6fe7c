/*
 * Page predicate that rejects the stop-group and exact-location pages.
 */
package com.veltavik.ui.home.editroute.components.tablet

import com.veltavik.ui.home.editroute.EditRoutePage

private data object LandscapeTabletLayoutSplitPanePredicate : (EditRoutePage) -> Boolean {

  override fun invoke(page: EditRoutePage): Boolean {
    // && binds before ||, so an explainer page passes even if it is also an OrderStopGroups.
    return page !is EditRoutePage.OrderStopGroups
      && page !is EditRoutePage.SelectExactLocation
      || page is EditRoutePage.OrderStopGroupsExplainer
  }
}
