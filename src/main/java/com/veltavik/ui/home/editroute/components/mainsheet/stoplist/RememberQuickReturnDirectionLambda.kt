/*
 * Works out whether the stop named by stopKey lies above the visible part of the stop list (Up),
 * below it (Down), or in view (null). The key is mapped to a list index through
 * recorder.keyIndices. That index is compared with the first and last visible indices. For a
 * visible item, its pixel position is checked against the header and the bottom content padding.
 * Layout info is read fresh on every call, so the result follows the current scroll.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.veltavik.ui.home.editroute.StopListKey
import com.veltavik.ui.home.editroute.components.mainsheet.header.SheetHeaderContentPaddingState
import app.compose.KeyIndexHolder

internal class RememberQuickReturnDirectionLambda(
    private val recorder: KeyIndexHolder,
    private val density: Density,
    private val scrollState: LazyListState,
    private val headerPadding: SheetHeaderContentPaddingState,
    private val contentPadding: PaddingValues,
    private val stopKey: State<StopListKey?>
) : () -> QuickReturnDirection? {
    override fun invoke(): QuickReturnDirection? {
        // Returns null when there is no key or the key has no recorded index.
        val currentAnchor = stopKey.value?.let { recorder.keyIndices[it] } ?: return null
        val stopIsAbove = QuickReturnDirection.Up
        val stopIsBelow = QuickReturnDirection.Down

        val layoutInfo = scrollState.layoutInfo
        val itemsInfo = layoutInfo.visibleItemsInfo

        // An empty visible list gives null, since there is nothing to compare against.
        val currentFirst = itemsInfo.firstOrNull() ?: return null
        val currentLast = itemsInfo.lastOrNull() ?: return null
        return when {
            // Items outside the visible index range are resolved by index alone, with no pixel
            // math.
            currentAnchor < currentFirst.index -> stopIsAbove
            currentAnchor > currentLast.index -> stopIsBelow
            else -> {
                val currentItem =
                    itemsInfo.find { it.index == currentAnchor } ?: return null
                val headerHeight = density.run { headerPadding.padding.calculateTopPadding().roundToPx() }
                // The shift turns an item offset into a position relative to the header's bottom
                // edge. For example, beforeContentPadding 200px with a 120px header gives 80.
                val headerViewPortShift = layoutInfo.beforeContentPadding - headerHeight
                val contentBottomViewPortShift = density.run { contentPadding.calculateBottomPadding().roundToPx() }
                when {
                    // The item counts as above when its bottom edge plus the shift is negative.
                    // With offset -150, size 60 and shift 80, the result is -10, so the answer is
                    // Up.
                    currentItem.offset + currentItem.size + headerViewPortShift < 0 -> stopIsAbove
                    // With viewportEndOffset 1000 and 200px of bottom padding, an item whose
                    // offset is beyond 800 counts as below.
                    layoutInfo.viewportEndOffset - contentBottomViewPortShift < currentItem.offset -> stopIsBelow
                    else -> null
                }
            }
        }
    }
}
