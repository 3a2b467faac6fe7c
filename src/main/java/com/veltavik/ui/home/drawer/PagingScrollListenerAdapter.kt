package com.veltavik.ui.home.drawer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onLoadMore] when the list is scrolled down to its last item, once for each item count, so
 * the next page is asked for only after the previous one has arrived.
 */
internal class PagingScrollListenerAdapter(
  private val onLoadMore: () -> Unit,
) : RecyclerView.OnScrollListener() {
  private var requestedAtCount = -1

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val count = layoutManager.itemCount
    if (dy > 0 && count != requestedAtCount && layoutManager.findLastVisibleItemPosition() >= count - 1) {
      requestedAtCount = count
      onLoadMore()
    }
  }
}
