/*
 * Passes the user's overlay-permission choice, held in the permission flag, unchanged to the view
 * model's start-navigation journey.
 */
package com.veltavik.ui.home.editroute

class OnChosenGrantPermissionForOverlay(
    private val editRouteViewModel: EditRouteViewModel,
    private val permission: Boolean
) {

    suspend operator fun invoke() {
        val startNavigationJourney = editRouteViewModel.startNavigationJourney
        startNavigationJourney.onChosenGrantPermissionForOverlay(permission)
    }
}
