/*
 * Specializes IntProgression to step 1, exposing first and last as the ClosedRange bounds.
 */
package ranges

/** A range of values of type `Int`. */
internal class IntRange(start: Int, endInclusive: Int) :
  IntProgression(start, endInclusive, 1), ClosedRange<Int> {

  override val start: Int
    get() = first

  override val endInclusive: Int
    get() = last

  operator fun contains(value: Int) = first <= value && value <= last

  override fun isEmpty() = first > last

  override fun equals(other: Any?) =
    other is IntRange && (isEmpty() && other.isEmpty() ||
      first == other.first && last == other.last)

  override fun hashCode() =
    if (isEmpty()) -1 else 31 * first + last

  override fun toString() = "$first..$last"

  companion object {
    /**
     * Any range whose start exceeds its end is empty. The range (1, 0) is the shared empty
     * instance, and equals matches it to every other empty range.
     */
    val EMPTY = IntRange(1, 0)
  }
}
