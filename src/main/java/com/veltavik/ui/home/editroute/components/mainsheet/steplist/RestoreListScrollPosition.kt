package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.lazy.LazyListState
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.ScrollingOffsetMaintainer

/** Rebuilds a [ScrollingOffsetMaintainer] for [listState] from a saved scroll offset. */
internal class RestoreListScrollPosition(val listState: LazyListState) :
  (Any) -> ScrollingOffsetMaintainer {
  /**
   * Accepts any Number, since a restored saved value may come back as a type other than Int; a
   * non-number throws.
   */
  override fun invoke(value: Any): ScrollingOffsetMaintainer =
    ScrollingOffsetMaintainer((value as Number).toInt(), listState)
}
