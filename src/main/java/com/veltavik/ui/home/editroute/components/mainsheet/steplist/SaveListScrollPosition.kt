package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.runtime.saveable.SaverScope
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.ScrollingOffsetMaintainer

/** Saves the current scroll offset of a [ScrollingOffsetMaintainer]; captures nothing. */
internal object SaveListScrollPosition : (SaverScope, ScrollingOffsetMaintainer) -> Any {
  /**
   * Only the offset value is saved, not the list state, so it stays a plain value Compose can
   * store.
   */
  override fun invoke(scope: SaverScope, value: ScrollingOffsetMaintainer): Any = value.offset.value
}
