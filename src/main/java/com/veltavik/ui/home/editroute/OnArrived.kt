/*
 * Switches the view model's map controller into its arrived state.
 */
package com.veltavik.ui.home.editroute

class OnArrived(private val viewModel: EditRouteViewModel) {
    suspend operator fun invoke() {
        viewModel.mapController.moveToArrivedState()
    }
}
