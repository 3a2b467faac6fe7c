/*
 * Enumerates the two visual chip styles, Default and Purple.
 */
package com.veltavik.components.stops.details

enum class ChipStyle {
  Default,
  Purple,
}
