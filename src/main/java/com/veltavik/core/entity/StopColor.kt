/*
 * Eight named stop colours; no shade values are held here.
 */
package com.veltavik.core.entity

/**
 * A colour the driver gives a stop to group it on the list and the map; the UI picks the shade.
 */
enum class StopColor {
  RED,
  ORANGE,
  YELLOW,
  GREEN,
  BLUE,
  PURPLE,
  PINK,
  GREY,
}
