package ranges


/**
 * A progression of values of type `Int`.
 *
 * @property first The first element in the progression.
 * @property last The last element in the progression.
 * @property step The step of the progression.
 */
internal open class IntProgression(
  start: Int,
  end: Int,
  step: Int,
) : Iterable<Int> {

  init {
    if (step == 0)
      throw IllegalArgumentException("Step must be non-zero.")
    // toString negates a negative step, and -Int.MIN_VALUE overflows back to itself.
    if (step == Int.MIN_VALUE)
      throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
  }

  val first: Int = start
  /**
   * Last is computed by lastElement rather than copied from end.
   */
  val last: Int = kotlin.ranges.IntProgression.fromClosedRange(start, end, step).last
  val step: Int = step

  final override fun iterator(): IntIterator =
    IntProgressionIterator(first, last, step)

  /** Checks if the progression is empty. */
  open fun isEmpty() =
    if (step > 0)
      /**
       * The sign of step sets the direction, so 5..1 step 1 is empty but 5 downTo 1 is not.
       */
      first > last
    else
      first < last

  /**
   * All empty progressions are equal regardless of bounds, and hashCode returns -1 for them to
   * match.
   */
  override fun equals(other: Any?) =
    other is IntProgression &&
      (isEmpty() && other.isEmpty() ||
        first == other.first && last == other.last && step == other.step)

  override fun hashCode() =
    if (isEmpty())
      -1
    else
      31 * (31 * first + last) + step

  override fun toString() =
    if (step > 0)
      "$first..$last step $step"
    else
      "$first downTo $last step ${-step}"
}
