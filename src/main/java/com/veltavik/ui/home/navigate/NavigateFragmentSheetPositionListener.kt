/*
 * Reacts to a navigation sheet moving. When the primary sheet leaves the expanded position, the
 * view model goes from the search page back to the stops page. After that, every move is reported
 * as a SheetChanged event.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.ui.home.navigate.components.NavigationSheetId
import navigatemodel.SheetChanged

/**
 * Sheet position listener that also reports every change to tracking, whichever sheet moved.
 */
private class NavigateFragmentSheetPositionListener(private val fragment: NavigateFragment) : Function3<NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason, Unit> {
  override fun invoke(
    sheetId: NavigationSheetId,
    position: DraggableSheetPosition,
    reason: SheetPositionChangeReason,
  ) {
    // Leave the search page once the primary sheet is no longer expanded
    if (sheetId == NavigationSheetId.Primary && position != DraggableSheetPosition.Expanded) {
      // The page switch is programmatic, so it is not attributed to the user.
      if (fragment.navigateViewModel.currentPage2 == NavigationPage.Search) {
        // The currentPage2 check comes first, so a collapse while the view model is on any other
        // page changes nothing.
        fragment.navigateViewModel.changePage(NavigationPage.Stops, PageChangeReason.Programmatic)
      }
    }
    // Tracked after any page change, for every sheet and position.
    fragment.eventTracking.event(SheetChanged(position, reason, sheetId))
  }
}
