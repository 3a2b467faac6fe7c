/*
 * An inline wrapper over List.map that keeps the items' order and count.
 */
package mapping

/** Converts lists of stored documents into the app's values, one item at a time. */
object MapConverter {
  inline fun <T, R> mapList(items: List<T>, transform: (T) -> R): List<R> = items.map(transform)
}
