/*
 * Decides which way the list must scroll to bring the row for the current StopListKey back into
 * view, returning null when that row is already visible or cannot be located. It maps the key to a
 * list row through findTargetIndex and compares that row with the first and last visible rows. For
 * a visible row, it checks the row's pixel bounds against a top edge moved by the sheet header's
 * padding and a bottom edge shortened by the bottom content padding.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.veltavik.ui.home.navigate.StopListKey
import com.veltavik.ui.home.navigate.components.mainsheet.header.SheetHeaderContentPaddingState
import navigatemodels.StopListModel

private class QuickReturnDirectionLambda(
    private val listState: LazyListState,
    private val density: Density,
    private val headerPaddingState: SheetHeaderContentPaddingState,
    private val contentPadding: PaddingValues,
    private val models: State<List<StopListModel>>,
    private val key: State<StopListKey?>,
) : () -> QuickReturnDirection? {
    override fun invoke(): QuickReturnDirection? {
        val models = models.value
        // A missing key, an unresolved row or an empty viewport all give null, so no direction is
        // shown.
        val key = key.value ?: return null
        val firstIndex = findTargetIndex(listState, models, key)
            ?: return null
        val visibleItems = listState.layoutInfo.visibleItemsInfo
        val lastVisibleItem = visibleItems.lastOrNull()
            ?: return null
        val lastVisibleItemIndex = lastVisibleItem.index
        val firstVisibleItem = visibleItems.firstOrNull()
            ?: return null
        val firstVisibleItemIndex = firstVisibleItem.index

        // A row above the first visible row skips straight to Up, and a row past the last visible
        // row returns Down.
        if (!(firstIndex < firstVisibleItemIndex)) {
            if (firstIndex > lastVisibleItemIndex) {
                return QuickReturnDirection.Down
            } else {
                val targetItemInfo = visibleItems.firstOrNull { it.index == firstIndex }
                    ?: return null
                val mutatedTopPadding =
                    density.run {
                        headerPaddingState.contentPadding.value.calculateTopPadding().roundToPx()
                    }
                // Moves the top edge up by the header padding; for example, beforeContentPadding 0
                // and a header padding of 120px give -120.
                val topEdgeY = listState.layoutInfo.beforeContentPadding - mutatedTopPadding
                val bottomPaddingPx =
                    contentPadding.calculateBottomPadding().run { with(density) { roundToPx() } }

                // The row still reaches below the top edge; with topEdgeY -120, offset 30 and size
                // 100 the sum is 10, so it is not hidden above.
                if (targetItemInfo.size + targetItemInfo.offset + topEdgeY >= 0) {
                    val bottomEdgeY = listState.layoutInfo.viewportEndOffset - bottomPaddingPx
                    if (bottomEdgeY < targetItemInfo.offset)
                        return QuickReturnDirection.Down
                    return null
                }
            }
        }

        // Reached for rows above the first visible row, or for visible rows lying wholly above the
        // header-adjusted top edge.
        return QuickReturnDirection.Up
    }
}
