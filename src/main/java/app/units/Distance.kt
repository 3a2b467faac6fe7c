package app.units

import com.veltavik.kit.entity.DistanceUnit
import kotlin.math.abs
import kotlin.math.roundToLong

/**
 * A distance value holding unit of distance.
 *
 * You can create Distance either by constructing with the value in meters directly
 * or with a value and its unit of distance:
 *
 * ```
 * val distance = Distance(1_000.0, DistanceUnit.Meters)
 * ```
 *
 * @property valueInMeters a float amount of distance normalized to one unit (meters).
 */
@JvmInline
value class Distance(val valueInMeters: Double) : Comparable<Distance> {

  init {
    // The unit constructor takes the absolute value, so this can only fail through the primary
    // constructor.
    require(valueInMeters >= 0) { "Distance cannot be negative but given $valueInMeters" }
  }

  /**
   * For example, a unit whose perMeter is 0.001 turns 5 into 5000 meters, and -5 gives the same
   * result.
   */
  constructor(value: Number, unit: DistanceUnit) : this(abs(value.toDouble()) / unit.perMeter)

  override fun compareTo(other: Distance): Int = valueInMeters compareTo other.valueInMeters

  /** The distance expressed in [unit], rounded to a whole number. */
  fun roundedValueIn(unit: DistanceUnit): Long = (valueInMeters * unit.perMeter).roundToLong()

  companion object {

    val ZERO = Distance(0, DistanceUnit.Meters)
  }
}
