package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.lazy.LazyListState

/** Rebuilds a [ListScrollPosition] for [listState] from a saved scroll offset. */
internal class RestoreListScrollPosition(val listState: LazyListState) :
  (Any) -> ListScrollPosition {
  /**
   * Accepts any Number, since a restored saved value may come back as a type other than Int; a
   * non-number throws.
   */
  override fun invoke(value: Any): ListScrollPosition =
    ListScrollPosition(listState, (value as Number).toInt())
}
