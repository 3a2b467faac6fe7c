/*
 * Keys each matching stop by its stop id and ignores the index.
 */
package com.veltavik.ui.search

import search2.MatchingStopUiModel

private object MatchingStopKey : (Int, MatchingStopUiModel) -> Any {
  override fun invoke(index: Int, item: MatchingStopUiModel) = item.stop.id
}
