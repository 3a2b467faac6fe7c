/*
 * Gives a null content type for every matching stop, and an index out of range throws.
 */
package com.veltavik.ui.search

import search2.MatchingStopUiModel

private class MatchingStopContentType(
  private val items: List<MatchingStopUiModel>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
