/*
 * A search response: matched stops, suggestions, and optional backend metadata and duration.
 */
package search

import org.threeten.bp.Duration

data class SearchResults(
    val existingStops: List<StopResult>,
    val suggestions: List<SearchSuggestion>,
    val meta: Meta?
) {
    data class Meta(
        val apiVersion: String?,
        val backendType: String?,
        val duration: Duration?
    )
}
