/*
 * Restores a ListScrollState bound to scrollState, using the saved integer as its initialIndex. It
 * pairs with ScrollingOffsetMaintainerSaveLambda.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.lazy.LazyListState
import app.ui.status.ListScrollState

internal class ScrollingOffsetMaintainerRestoreLambda(
    private val scrollState: LazyListState
) : (Int) -> ListScrollState {
    override fun invoke(saved: Int): ListScrollState =
        ListScrollState(initialIndex = saved, listState = scrollState)
}
