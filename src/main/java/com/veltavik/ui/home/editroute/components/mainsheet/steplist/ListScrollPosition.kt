package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf

/** The step list's scroll offset, kept beside its [listState] so it can be saved and restored. */
internal class ListScrollPosition(val listState: LazyListState, initialOffset: Int) {
  val offset = mutableIntStateOf(initialOffset)
}
