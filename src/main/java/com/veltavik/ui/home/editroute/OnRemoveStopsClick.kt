/*
 * Passes the current stops and the clearAll flag to clearStops inside a view-model coroutine.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.kit.ui.extensions.launchInViewModel

internal fun EditRouteViewModel.onRemoveStopsClick(clearAll: Boolean) {
    launchInViewModel { clearStops(stops(), clearAll) }
}
