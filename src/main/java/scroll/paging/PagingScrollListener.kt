/*
 * Calls onLoadMore when scrolling settles with the last item visible, unless the throttle is still
 * fresh, so a RecyclerView can page in more data.
 */
package scroll.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.result.ScrollThrottle

class PagingScrollListener(
  private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

  /**
   * Lists with fewer items than this never request more.
   */
  private val threshold = 10
  private var throttle: ScrollThrottle<Boolean> = ScrollThrottle(1000)

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    super.onScrollStateChanged(recyclerView, newState)

    val adapter = recyclerView.adapter ?: return

    // Checking only on idle fires once per settled scroll, not on every frame.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) return

    if (adapter.itemCount < threshold) return

    val layoutManager = when (val lm = recyclerView.layoutManager) {
      is LinearLayoutManager -> lm
      else -> throw IllegalArgumentException("Can only be used with a LinearLayoutManager")
    }

    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

    // Requires scrolling past the first item, so 20 items showing positions 12 to 19 qualify but a
    // fully visible list does not.
    if (firstVisibleItem > 0 && lastVisibleItem == adapter.itemCount - 1) {
      val isThrottled = throttle.isFresh

      if (!isThrottled) {
        throttle.put(true)

        onLoadMore()
      }
    }
  }
}
