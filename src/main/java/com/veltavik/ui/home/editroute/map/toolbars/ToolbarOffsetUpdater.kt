/*
 * Size-change callback that writes offsetY into the holder's layout state for this item's mode,
 * starting from Default when no state exists.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.IntSize
import maptoolbar.MapToolbarItemState
import maptoolbar.MapToolbarLayoutState
import maptoolbar.MapToolbarStateHolder

internal class ToolbarOffsetUpdater(
    private val useHeight: Boolean,
    private val holder: MapToolbarStateHolder,
    private val item: MapToolbarItemState
) : (IntSize) -> Unit {
    override fun invoke(intSize: IntSize) {
        // A height of 56 stores 56 when useHeight is true and 0 otherwise.
        val offsetY = if (useHeight) intSize.height else 0
        holder.states[item.mode] = (holder.states[item.mode]
            ?: MapToolbarLayoutState.Default).copy(offsetY = offsetY)
    }
}
