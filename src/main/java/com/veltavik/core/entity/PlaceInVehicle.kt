/*
 * A package's position in the vehicle on three axes. x, y and z return side, row and level, and
 * EMPTY has none of them set.
 */
package com.veltavik.core.entity

/**
 * Where a package sits in the vehicle: side (x), row (y) and level (z); each may be unset.
 */
data class PlaceInVehicle(val side: X?, val row: Y?, val level: Z?) {
  enum class X { LEFT, RIGHT }
  enum class Y { FRONT, MIDDLE, BACK }
  enum class Z { FLOOR, SHELF }

  val x: X? get() = side
  val y: Y? get() = row
  val z: Z? get() = level

  companion object {
    @JvmField
    val EMPTY = PlaceInVehicle(null, null, null)
  }
}
