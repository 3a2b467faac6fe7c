/*
 * Swaps the arguments to compareTo so larger elements sort first; reversing gives
 * NaturalOrderComparator back.
 */
package util.comparators

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
