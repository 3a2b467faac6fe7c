/*
 * Two layout modes for content placed with the map; the enum carries no data or behaviour.
 */
package com.veltavik.ui.home.editroute.components

/**
 * How the content drawn over the map relates to it: [Cover] lies over the map (the map keeps its
 * full size under it), [Inset] takes its space beside the map.
 */
enum class MapContentCoverType {
  Cover,
  Inset,
}
