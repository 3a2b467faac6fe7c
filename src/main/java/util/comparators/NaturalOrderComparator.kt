/*
 * Compares by each element's own compareTo; reversed() returns the ReverseOrderComparator
 * singleton, not a new wrapper.
 */
package util.comparators

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
