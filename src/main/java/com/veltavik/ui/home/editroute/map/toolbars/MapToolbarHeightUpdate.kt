package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.IntSize
import maptoolbar.MapToolbarItemState
import maptoolbar.MapToolbarLayoutState
import maptoolbar.MapToolbarStateHolder

/**
 * Stores the measured height in offsetY for this item's mode. Any missing mode state
 * starts from Default.
 */
internal class MapToolbarHeightUpdate(
    private val holder: MapToolbarStateHolder,
    private val item: MapToolbarItemState
) : (IntSize) -> Unit {
    override fun invoke(intSize: IntSize) {
        holder.states[item.mode] = (holder.states[item.mode]
            ?: MapToolbarLayoutState.Default).copy(offsetY = intSize.height)
    }
}
