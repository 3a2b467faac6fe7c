package ranges

/**
 * A range of values of type `T` from [start] to [endInclusive].
 */
internal interface ClosedRange<T : Comparable<T>> {
  /**
   * The minimum value in the range.
   */
  val start: T

  /**
   * The maximum value in the range (inclusive).
   */
  val endInclusive: T

  /**
   * Checks whether the range is empty.
   */
  fun isEmpty(): Boolean = start > endInclusive
}
