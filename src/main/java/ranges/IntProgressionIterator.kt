/*
 * Walks from first by step and stops once it returns last, so last must be exactly reachable.
 */
package ranges

internal class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {

  private var hasNextValue = if (step > 0) first <= last else first >= last
  private var next = if (hasNextValue) first else last

  override fun hasNext() = hasNextValue

  override fun nextInt(): Int {
    val curr = next
    // It stops on equality and never steps past last, so it cannot overflow. For example, 1, 5, 2
    // gives 1, 3, 5.
    if (curr == last) {
      if (!hasNextValue) throw NoSuchElementException()
      hasNextValue = false
    } else {
      next += step
    }
    return curr
  }
}
