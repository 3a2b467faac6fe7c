/*
 * Filters each section's stops by a query and stores the query.
 */
package com.veltavik.ui.copy

internal class UpdateSearch(
  private val builder: CopyStopsStateHolder,
  private val query: String?
): () -> Unit {
  override fun invoke() {
    // A null or empty query matches every stop; otherwise a stop matches when any of its search
    // texts contains the query, ignoring case.
    builder.state = builder.state.let { state ->
      state.copy(
        sections = state.sections.map { section ->
          val stops = section.stops.map { stop ->
            stop.copy(
              matchesQuery = query.isNullOrEmpty() || stop.searchTexts.any { searchText ->
                searchText.contains(query, ignoreCase = true)
              }
            )
          }
          // Only a null query expands sections, so an empty string collapses them.
          section.copy(
            stops = stops,
            expanded = query == null,
            hasCheckedStops = stops.any { it.matchesQuery }
          )
        },
        searchQuery = query
      )
    }
  }
}
