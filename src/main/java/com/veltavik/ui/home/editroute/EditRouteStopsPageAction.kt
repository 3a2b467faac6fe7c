/*
 * Callback that switches the view model to the Stops page, recording the change as made by the
 * user.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason

class EditRouteStopsPageAction(
    private val fragment: EditRouteFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().page(
            EditRoutePage.Stops,
            PageChangeReason.User
        )
    }
}
