/*
 * One test outcome: its value, stored key, and relative weight for random picking.
 */
package abtest

data class Variation<T>(
    val value: T,
    val key: String,
    val weight: Int
)
