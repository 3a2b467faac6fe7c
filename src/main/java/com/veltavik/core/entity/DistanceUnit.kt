/*
 * Enumerates the two distance units, miles and kilometres.
 */
package com.veltavik.core.entity

enum class DistanceUnit {
  MILES, KM
}
