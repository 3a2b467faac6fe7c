/*
 * Identifies one matched stop only by its string id.
 */
package search

data class StopResult(
    val id: String
)
