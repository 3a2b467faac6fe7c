/*
 * Tracks STOP_DETAILS_OPENED, then makes the selected stop-details page current as a user change.
 */
package com.veltavik.ui.home.navigate

import navigation.TrackingEvent

private val NavigateFragment.stopDetailsSelectedAction: (NavigationPage.StopDetails) -> Unit
    get() = {
        eventTracking.track(TrackingEvent.STOP_DETAILS_OPENED)
        navigateViewModel.setPage(it, PageChangeReason.User)
    }
