/*
 * A plain two-value enum with no data; Inactive is declared first, so its ordinal is 0.
 */
package com.veltavik.ui.home.editroute.map

/** Whether the map's layer (satellite) shows: the layer toggle of the map controls tints by it. */
enum class MapLayerState {
  Inactive,
  Active,
}
