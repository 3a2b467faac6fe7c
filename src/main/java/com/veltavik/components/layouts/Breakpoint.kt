/*
 * Size classes a layout can fall into, each marking whether it counts as wide.
 */
package com.veltavik.components.layouts

enum class Breakpoint(
  val isWide: Boolean,
) {
  MobilePortrait(isWide = false),
  MobileLandscape(isWide = true),
  Tablet(isWide = true),
}
