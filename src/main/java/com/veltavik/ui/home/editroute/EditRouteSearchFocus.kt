/*
 * Puts a non-null query into the search view model with the cursor placed after its last
 * character, yields, then requests focus on the search field, swallowing the IllegalStateException
 * thrown when focus cannot be requested so the query stays set.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.veltavik.ui.search.SearchViewModel
import scheduling.yield
import search.SearchFieldState

class EditRouteSearchFocus(
    private val fragment: EditRouteFragment,
    private val searchFieldState: SearchFieldState,
) {
    suspend fun run(query: String?) {
        if (query == null) return

        (fragment.searchViewModelState.value as SearchViewModel)
            .onQueryChanged(
                TextFieldValue(
                    text = query,
                    selection = TextRange(query.length)
                )
            )

        yield()

        try {
            searchFieldState.focusRequester.requestFocus()
        } catch (ignore: IllegalStateException) {
        }
    }
}
