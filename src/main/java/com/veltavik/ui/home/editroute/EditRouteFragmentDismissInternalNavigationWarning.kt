/*
 * Adapts a dialog's boolean result to the view model's no-argument internal navigation warning
 * handler.
 */
package com.veltavik.ui.home.editroute

internal class EditRouteFragmentDismissInternalNavigationWarning(val fragment: EditRouteFragment) : (Boolean) -> Unit {

    override fun invoke(dismissed: Boolean) {
        // Only a true dismissal clears the warning; false does nothing.
        if (dismissed) {
            fragment.viewModel.onInternalNavigationWarningDismissed()
        }
    }
}
