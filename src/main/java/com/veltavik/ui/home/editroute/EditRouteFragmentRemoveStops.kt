/*
 * Function object that passes the remove-all flag to the view model's onRemoveStopsClick. Each
 * call reads the fragment's view model and forwards the flag once.
 */
package com.veltavik.ui.home.editroute

/**
 * Hands the remove-stops choice on to the view model; removeAll picks every stop over the
 * selection.
 */
internal class EditRouteFragmentRemoveStops(val fragment: EditRouteFragment) : (Boolean) -> Unit {

    override fun invoke(removeAll: Boolean) {
        fragment.viewModel.onRemoveStopsClick(removeAll)
    }
}
