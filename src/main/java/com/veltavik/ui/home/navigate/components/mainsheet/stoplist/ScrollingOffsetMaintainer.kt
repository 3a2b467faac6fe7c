/*
 * Pairs a LazyListState with a pixel offset that rememberScrollingOffsetMaintainer saves across
 * recreation and starts at 0.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Keeps the pixel offset of the stop the list was last scrolled to, so a later scroll to the top
 * can put the row back at the same place. Only the offset is saved; the list state comes back on
 * restore.
 */
class ScrollingOffsetMaintainer(initialOffset: Int, val listState: LazyListState) {
    /**
     * Observable state, so composables that read it recompose when it changes.
     */
    val offset = mutableStateOf(initialOffset)
}

/**
 * Keyed on listState, so a different list state starts a fresh maintainer at 0; save keeps just
 * the Int, and restore rebuilds around the current listState.
 */
@Composable
fun rememberScrollingOffsetMaintainer(listState: LazyListState): ScrollingOffsetMaintainer =
    rememberSaveable(
        listState,
        saver = Saver(
            save = { it.offset.value },
            restore = { ScrollingOffsetMaintainer(it, listState) },
        ),
    ) { ScrollingOffsetMaintainer(0, listState) }
