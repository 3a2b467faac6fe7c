/*
 * Holds the include-stops sheet's data: each stop by id, name and address, plus an optional
 * end-time tip.
 */
package com.veltavik.ui.include_stops

import com.veltavik.core.entity.StopId

/** A stop that can't be reached on time, as the include-stops sheet lists it. */
data class IncludeStop(
  val stopId: StopId,
  val name: String,
  val address: String,
)

/**
 * The include-stops sheet: the stops left out because they can't be reached in their time windows,
 * and the route's end time for the tip, when one is set.
 */
data class IncludeStopsState(
  val stops: List<IncludeStop> = emptyList(),
  val tipEndTime: String? = null,
) {
  /**
   * Derived from stops on each read, so it always matches the list and is 0 when the list is
   * empty.
   */
  val stopCount: Int get() = stops.size
}
