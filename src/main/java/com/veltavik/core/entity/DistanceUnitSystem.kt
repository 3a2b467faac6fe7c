/*
 * The unit system for distances: kilometres or miles.
 */
package com.veltavik.core.entity

enum class DistanceUnitSystem { KM, MILES }
