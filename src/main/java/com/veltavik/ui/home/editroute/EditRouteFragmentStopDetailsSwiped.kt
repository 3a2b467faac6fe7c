/*
 * Reacts to the user swiping the stop details sheet. It records a swipe analytics event on the
 * fragment first. It then asks the view model to show the given details page, with User as the
 * change reason.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason
import app.editroute.StopDetailSheetSwipedEvent

/**
 * Handles a swipe on the stop details sheet.
 */
class EditRouteFragmentStopDetailsSwiped(private val fragment: EditRouteFragment) {
    operator fun invoke(details: EditRoutePage.StopDetails) {
      with(fragment) {
          // The swipe is tracked before navigation, so it is logged even if navigating fails.
          eventTracking.dispatch(StopDetailSheetSwipedEvent)
      }
      with(fragment) {
          viewModel.page(details, PageChangeReason.User)
      }
    }
  }
