package ranges

/**
 * A closed range whose values are compared with [lessThanOrEquals].
 */
internal interface ClosedFloatingPointRange<T : Comparable<T>> : ClosedRange<T> {
  /**
   * Checks if the range is empty.
   */
  override fun isEmpty(): Boolean

  /**
   * Checks the relative order of two values of the range.
   */
  fun lessThanOrEquals(a: T, b: T): Boolean

  /**
   * Checks whether the specified [value] belongs to the range.
   */
  operator fun contains(value: T): Boolean {
    // For example, with start 1 and end 3, contains(3) is true and contains(3.5) is false.
    return lessThanOrEquals(start, value) && lessThanOrEquals(value, endInclusive)
  }
}
