/*
 * Answers true once the first visible item index exceeds 1, so index 2 counts but 1 does not.
 */
package com.veltavik.ui.loading

import androidx.compose.foundation.lazy.LazyListState

internal class HasScrolledDown(
  private val listState: LazyListState,
): () -> Boolean {
  override fun invoke(): Boolean {
    return listState.firstVisibleItemIndex > 1
  }
}
