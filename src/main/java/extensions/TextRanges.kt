/*
 * Finds a substring's index range and gives the exclusive end that span APIs take.
 */
package extensions

/**
 * The range of the first occurrence of [part] in [text], or null when [text] does not contain it.
 */
fun rangeOf(text: String, part: String): IntRange? {
  val start = text.indexOf(part)
  // For example, "lo" in "hello" gives 3..4, and exclusiveEnd then gives 5.
  return if (start < 0) null else start until start + part.length
}

/**
 * The index just past the range's last element, as span and substring end indices take it.
 */
fun IntRange.exclusiveEnd(): Int = last + 1
