/*
 * Fills the search field with a query and focuses it, for the navigate fragment's search header.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder

/**
 * A null query leaves both the search text and focus unchanged.
 */
private fun NavigateFragment.focusSearch(query: String?, focusHolder: FocusHolder) {
    if (query != null) {
        // The cursor is placed at the end of the text, e.g. "abc" gives a selection at index 3.
        searchViewModel.setQuery(
            TextFieldValue(
                text = query,
                selection = TextRange(query.length),
            )
        )
        // Focus is requested after the query is set, so the field gains focus already holding the
        // new text, with the caret at its end.
        focusHolder.focusRequester.requestFocus()
    }
}
