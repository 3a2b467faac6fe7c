/*
 * Turns an (index, stop) key function into a key lookup by index over items.
 */
package com.veltavik.ui.search

import search2.MatchingStopUiModel

private class MatchingStopItemKey(
  private val itemContent: (Int, MatchingStopUiModel) -> Any,
  private val items: List<MatchingStopUiModel>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = itemContent(index, items[index])
}
