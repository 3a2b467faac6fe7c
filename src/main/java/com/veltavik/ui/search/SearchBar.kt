/*
 * Two overloads of one stateless text field. The query lives with the caller, and every change,
 * clearing included, goes back through onQueryChange. The second overload only renames its
 * parameters, forwards to the first and always gets the default placeholder.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * The address search field of the route sheet: a search icon, the query, and a clear button while
 * there is text or a microphone (spoken address) while it is empty. [onFocus] runs each time the
 * field gains focus.
 */
@Composable
fun SearchBar(
  query: TextFieldValue,
  onQueryChange: (TextFieldValue) -> Unit,
  onFocus: () -> Unit,
  onSpeechClick: () -> Unit,
  focusRequester: FocusRequester,
  modifier: Modifier = Modifier,
  placeholderText: String = stringResource(R.string.search_empty_state),
) {
  // The field keeps no text of its own. It shows query and sends each edit to onQueryChange, so
  // the caller must store the value and pass it back, or typing has no effect. onFocus runs only
  // when the focus state is focused, so it runs again each time focus returns. Transparent
  // indicator colours remove the underline whether or not the field has focus.
  TextField(
    value = query,
    onValueChange = onQueryChange,
    modifier = modifier
      .focusRequester(focusRequester)
      .onFocusChanged { if (it.isFocused) onFocus() },
    placeholder = { Text(placeholderText) },
    leadingIcon = ComposableSingletonsSearchBarKt.searchIcon,
    trailingIcon = {
      if (query.text.isNotEmpty()) {
        // Clearing sends an empty TextFieldValue, which also puts the selection back at the start.
        IconButton(onClick = { onQueryChange(TextFieldValue()) }, content = ComposableSingletonsSearchBarKt.clearIcon)
      } else {
        // The microphone shows only while the text is empty, and typing one character swaps it for
        // the clear button.
        IconButton(onClick = onSpeechClick, content = ComposableSingletonsSearchBarKt.micIcon)
      }
    },
    singleLine = true,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
    colors = TextFieldDefaults.textFieldColors(
      backgroundColor = LocalCircuitColors.current.background.neutral.tertiary,
      focusedIndicatorColor = Color.Transparent,
      unfocusedIndicatorColor = Color.Transparent,
    ),
  )
}

/** The same search field for callers that name the query value and onValueChange. */
@Composable
fun SearchBar(
  onValueChange: (TextFieldValue) -> Unit,
  value: TextFieldValue,
  onFocus: () -> Unit,
  onSpeechClick: () -> Unit,
  focusRequester: FocusRequester,
  modifier: Modifier = Modifier,
) = SearchBar(
  query = value,
  onQueryChange = onValueChange,
  onFocus = onFocus,
  onSpeechClick = onSpeechClick,
  focusRequester = focusRequester,
  modifier = modifier,
)
