/*
 * Two camera framing choices, with no data attached to either value.
 */
package com.veltavik.ui.home.editroute.map

/** What the map camera frames: the next stop, or every stop of the route. */
enum class MapViewMode {
  NEXT_STOP,
  ALL_STOPS,
}
