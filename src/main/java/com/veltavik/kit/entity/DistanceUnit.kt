/*
 * Converting from meters is one multiplication: 1500 meters times Km.perMeter gives 1.5 km.
 */
package com.veltavik.kit.entity

/**
 * A unit of length; [perMeter] is how many of the unit make one meter.
 */
enum class DistanceUnit(val perMeter: Double) {
  Meters(1.0),
  Km(0.001),
}
