/*
 * Callback switching the view model to the Stops page as a user change.
 */
package com.veltavik.ui.home.navigate

internal val NavigateFragment.openStops: () -> Unit
    get() = {
        navigateViewModel.setPage(NavigationPage.Stops, PageChangeReason.User)
    }
