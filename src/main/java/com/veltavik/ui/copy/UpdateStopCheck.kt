/*
 * Sets the checked flag on every stop matching an id and rederives the toggle of each section that
 * holds it.
 */
package com.veltavik.ui.copy

import com.veltavik.core.entity.StopId

internal class UpdateStopCheck(
  private val builder: CopyStopsStateHolder,
  private val stopId: StopId,
  private val checked: Boolean
): () -> Unit {
  override fun invoke() {
    builder.state = builder.state.let { state ->
      state.copy(
        sections = state.sections.map { section ->
          if (section.stops.none { it.stopId == stopId }) return@map section
          // Sections lacking the stop are skipped before any copying.
          val stops = section.stops.map { stop ->
            if (stop.stopId != stopId) return@map stop
            stop.copy(checked = checked)
          }
          // The toggle is derived from the updated stops by forStops.
          section.copy(
            toggleState = SectionToggleState.forStops(stops),
            stops = stops
          )
        }
      )
    }
  }
}
