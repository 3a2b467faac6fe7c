/*
 * Builds a ListScrollState for scrollState that starts at index 0, for use when nothing was saved.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.lazy.LazyListState
import app.ui.status.ListScrollState

internal class RememberScrollingOffsetMaintainerLambda(
    private val scrollState: LazyListState
) : () -> ListScrollState {
    override fun invoke(): ListScrollState =
        ListScrollState(initialIndex = 0, listState = scrollState)
}
