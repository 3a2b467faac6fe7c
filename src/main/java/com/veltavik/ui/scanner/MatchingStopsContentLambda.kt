/*
 * Captures every argument of one MatchingStopsContent call, including the list content, the scroll
 * state and both callbacks, so Compose can run that call again on recomposition.
 */
package com.veltavik.ui.scanner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.veltavik.ui.scanner.ScannerUiState.ResultSheetState
import routes.RouteStop

internal class MatchingStopsContentLambda(
    private val content: ResultSheetState.ListContent,
    private val listState: LazyListState,
    private val onSelect: (RouteStop) -> Unit,
    private val onAction: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Passing the same LazyListState instance again keeps the list's scroll position across the
   * restart. The incoming flags are not read; only the captured masks are used.
   */
  override fun invoke(
    composer: Composer,
    flags: Int,
  ) {
    // Restarts the composable with the force-recompose bit set.
    MatchingStopsContent(
        content,
        listState,
        onSelect,
        onAction,
        modifier,
        composer,
        updateChangedFlags(changed or 1),
        defaults,
    )
  }
}
