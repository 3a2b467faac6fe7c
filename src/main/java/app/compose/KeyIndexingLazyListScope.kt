package app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Wraps a [LazyListScope] and records the index of every item that has a key,
 * so that an index position can be looked up from a key.
 */
class KeyIndexingLazyListScope(private val parentScope: LazyListScope) : LazyListScope {

  private var itemIndex = 0
  val keyToIndex = mutableMapOf<Any, Int>()

  override fun item(
    key: Any?,
    contentType: Any?,
    content: @Composable() LazyItemScope.() -> Unit
  ) {
    parentScope.item(key, contentType, content)
    // The index is taken before incrementing, so keys map to zero-based positions in the whole
    // list, counting keyless items too.
    key?.let { keyToIndex.put(it, itemIndex) }
    itemIndex++
  }

  override fun items(
    count: Int,
    key: ((index: Int) -> Any)?,
    contentType: (index: Int) -> Any?,
    itemContent: @Composable() LazyItemScope.(index: Int) -> Unit
  ) {
    parentScope.items(count, key, contentType, itemContent)
    // Each item gets the running list index, not its local index: after three earlier items, local
    // index 0 maps to 3.
    repeat(count) { localItemIndex ->
      key?.invoke(localItemIndex)?.let { keyToIndex.put(it, itemIndex) }
      itemIndex++
    }
  }

  @ExperimentalFoundationApi
  override fun stickyHeader(
    key: Any?,
    contentType: Any?,
    content: @Composable() LazyItemScope.() -> Unit
  ) {
    parentScope.stickyHeader(key, contentType, content)
    // Sticky headers take up a list position like any other item, so they advance the counter too.
    key?.let { keyToIndex.put(it, itemIndex) }
    itemIndex++
  }
}
