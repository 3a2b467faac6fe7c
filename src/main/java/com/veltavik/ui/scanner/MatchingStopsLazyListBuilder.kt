/*
 * Fills the matching-stops lazy list. Stop rows come first. When showMoreStops is true, a footer
 * follows whose button sets showAllStops, and that state change recomposes whatever reads it.
 */
package com.veltavik.ui.scanner

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.ui.search.showMoreStopsButton
import com.veltavik.ui.search.stopItems
import matching.MatchingStop
import routes.RouteStop

internal class MatchingStopsLazyListBuilder(
    private val matchingStops: List<MatchingStop>,
    private val allStops: List<MatchingStop>,
    private val onSelect: (RouteStop) -> Unit,
    private val showMoreStops: Boolean,
    private val remainingCount: Int,
    private val showAllStops: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    // allStops.size is passed as a total count, separate from the matchingStops rows that are
    // actually emitted.
    stopItems(scope, matchingStops, allStops.size, onSelect)
    if (showMoreStops) {
      // The fixed key keeps the footer's identity stable while the rows above it change, and the
      // divider is drawn below the button.
      scope.item("show-more-stops-footer") {
        showMoreStopsButton(remainingCount) { showAllStops.value = true }
        CircuitDivider()
      }
    }
  }
}
