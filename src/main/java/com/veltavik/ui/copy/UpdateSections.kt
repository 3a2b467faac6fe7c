/*
 * Rebuilds the three stop sections in the order Failed, Skipped, Done from the given stop lists,
 * passing each to the holder's buildSection with the same resolver.
 */
package com.veltavik.ui.copy

import app.route.RouteSnapshot as RouteData
import app.model.Stop as RouteStop

internal class UpdateSections(
  private val builder: CopyStopsStateHolder,
  private val failedStops: List<RouteStop>,
  private val resolver: RouteData,
  private val skippedStops: List<RouteStop>,
  private val doneStops: List<RouteStop>
): () -> Unit {
  override fun invoke() {
    // Failed and Skipped open only when they hold stops, while Done always starts collapsed; for
    // example, two failed stops and no skipped ones give an expanded Failed and a closed Skipped.
    builder.state = builder.state.let { state ->
      state.copy(
        sections = listOf(
          builder.buildSection(
            section = CopyStopsSection.Failed,
            stops = failedStops,
            expanded = failedStops.isNotEmpty(),
            resolver = resolver
          ),
          builder.buildSection(
            section = CopyStopsSection.Skipped,
            stops = skippedStops,
            expanded = skippedStops.isNotEmpty(),
            resolver = resolver
          ),
          builder.buildSection(
            section = CopyStopsSection.Done,
            stops = doneStops,
            expanded = false,
            resolver = resolver
          )
        )
      )
    }
  }
}
