/*
 * Takes a sheet id, position and reason, may switch the page, then records all three in one
 * tracking event.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.ui.home.editroute.components.EditRouteSheetId
import app.editroute.SheetPositionChangedEvent

/**
 * Handles a sheet position change and reports it to event tracking.
 */
class EditRouteFragmentContentSheetPositionChange(
  private val fragment: EditRouteFragment
) {
  /**
   * For example, dragging the primary sheet to any non-expanded position while the search page is
   * showing switches to stops. Another sheet, an expanded position or any other page leaves the
   * page as it is.
   */
  operator fun invoke(
    id: EditRouteSheetId,
    position: DraggableSheetPosition,
    reason: SheetPositionChangeReason
  ) {
    // Moving the primary sheet away from expanded leaves the search page
    if (id == EditRouteSheetId.Primary
      && position != DraggableSheetPosition.Expanded
      && fragment.viewModel.currentPage == EditRoutePage.Search
    ) {
      // Marked programmatic because the page change follows from the sheet move, not from a direct
      // user choice.
      fragment.viewModel.page(
        toPage = EditRoutePage.Stops,
        reason = PageChangeReason.Programmatic
      )
    }

    with(fragment) {
      // Tracked for every change, including ones that also navigated away from search.
      eventTracking.dispatch(
        SheetPositionChangedEvent(position, reason, id)
      )
    }
  }
}
