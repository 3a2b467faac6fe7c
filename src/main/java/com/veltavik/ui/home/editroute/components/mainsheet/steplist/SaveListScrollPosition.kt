package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.runtime.saveable.SaverScope

/** Saves the current scroll offset of a [ListScrollPosition]; captures nothing. */
internal object SaveListScrollPosition : (SaverScope, ListScrollPosition) -> Any {
  /**
   * Only the offset value is saved, not the list state, so it stays a plain value Compose can
   * store.
   */
  override fun invoke(scope: SaverScope, value: ListScrollPosition): Any = value.offset.intValue
}
