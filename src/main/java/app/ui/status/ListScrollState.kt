/*
 * Pairs a LazyListState with a Compose mutable index that starts at initialIndex.
 */
package app.ui.status

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf

class ListScrollState(
    initialIndex: Int,
    val listState: LazyListState
) {
    val indexState = mutableStateOf(initialIndex)
}
