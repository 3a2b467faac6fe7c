/*
 * Rebuilds a ScrollingOffsetMaintainer from a saved Int offset and the captured LazyListState,
 * reversing OffsetMaintainerSaveLambda.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.lazy.LazyListState

private class OffsetMaintainerRestoreLambda(
    private val listState: LazyListState,
) : (Int) -> ScrollingOffsetMaintainer {
    override fun invoke(offset: Int): ScrollingOffsetMaintainer =
        ScrollingOffsetMaintainer(offset, listState)
}
