/*
 * Implements a closed Float interval with plain <= comparisons. Because equality and hashing treat
 * every empty range alike, all empty ranges are equal and share hash -1.
 */
package ranges

/**
 * An interval from [start] to [endInclusive] inclusive of float numbers.
 */
internal class FloatRange(override val start: Float, override val endInclusive: Float) :
  ClosedFloatingPointRange<Float> {
  override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

  override fun contains(value: Float): Boolean {
    return start <= value && value <= endInclusive
  }

  /**
   * The check is written as a negation, so a NaN bound, which fails every comparison, makes the
   * range empty.
   */
  override fun isEmpty(): Boolean = !(start <= endInclusive)

  override fun equals(other: Any?): Boolean {
    return other is FloatRange && (isEmpty() && other.isEmpty() ||
      start == other.start && endInclusive == other.endInclusive)
  }

  override fun hashCode(): Int {
    return if (isEmpty()) {
      -1
    } else {
      31 * start.hashCode() + endInclusive.hashCode()
    }
  }

  override fun toString(): String = "$start..$endInclusive"
}
