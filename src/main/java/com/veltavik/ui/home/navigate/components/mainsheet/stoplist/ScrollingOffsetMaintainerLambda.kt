/*
 * Creates a fresh ScrollingOffsetMaintainer at offset 0 for the captured LazyListState, with no
 * saved offset.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.lazy.LazyListState

private class ScrollingOffsetMaintainerLambda(
    private val listState: LazyListState,
) : () -> ScrollingOffsetMaintainer {
    override fun invoke(): ScrollingOffsetMaintainer = ScrollingOffsetMaintainer(0, listState)
}
