/*
 * Swaps in a new route list for the source while keeping its selected id, title and truncated
 * flag.
 */
package com.veltavik.ui.copy

import copystops.CopyStopsRouteItem
import copystops.CopyStopsSourceState

internal class UpdateSourceOptions(
  private val builder: CopyStopsStateHolder,
  private val routes: List<CopyStopsRouteItem>
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.let {
      // Truncated keeps its old value rather than being recomputed from the new list's size.
      val source = it.source
      it.copy(
        source = CopyStopsSourceState(
          routeId = source.routeId,
          selectedRouteTitle = source.selectedRouteTitle,
          truncated = source.truncated,
          routes = routes
        )
      )
    }
  }
}
