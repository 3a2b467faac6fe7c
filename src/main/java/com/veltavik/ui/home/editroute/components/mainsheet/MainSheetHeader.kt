/*
 * Renders the header of the route-editing main sheet: the route title, a one-line info text, and a
 * search row that carries a route options dropdown. A single header configuration is built from
 * the page, sheet, scroll, search text, stop and breakpoint inputs and passed to both the layout
 * and the search row. Tapping the header animates a collapsed sheet back to its default position.
 * Whether the dropdown is open is kept locally. The search row's options callback opens it, and
 * dismissing it or picking an action closes it.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.components.mainsheet.header.MainSheetHeaderLayout
import com.veltavik.ui.home.editroute.components.mainsheet.header.SearchRow
import com.veltavik.ui.home.editroute.components.mainsheet.header.rememberSheetHeaderConfigurationState
import app.editroute.StopListUiModel
import app.editroute.navigation.EditRouteNavigator
import search.SearchActionsListener
import search.SearchFieldState
import search2.SearchUiState
import uitext.buildString
import kotlinx.coroutines.launch

@Composable
fun MainSheetHeader(
    page: EditRoutePage,
    breakpoint: Breakpoint,
    isScrolledState: State<Boolean>,
    sheetState: DraggableSheetState,
    stopListState: StopListUiModel,
    searchState: SearchUiState,
    searchFieldState: SearchFieldState,
    isSearchActive: Boolean,
    dividerAlpha: () -> Float,
    mainSheetsActionsListener: EditRouteNavigator,
    onQueryChange: (TextFieldValue) -> Unit,
    searchActionsListener: SearchActionsListener,
    showDivider: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scope is tied to this composition, so the sheet animation launched from the click
    // callback is cancelled if the header leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // This is recomputed from the query on each recomposition, so the header configuration sees an
    // emptied field as soon as the query becomes empty.
    val hasText = searchState.query.text.isNotEmpty()

    val headerConfiguration = rememberSheetHeaderConfigurationState(
        page = page,
        sheetState = sheetState,
        isScrolledState = isScrolledState,
        hasSearchText = hasText,
        hasStops = stopListState.hasStops,
        breakpoint = breakpoint,
    )

    // The dropdown starts closed and keeps its open state across recompositions. Only the
    // callbacks below change it.
    val expandedState = remember { mutableStateOf(false) }
    // Passed with a null indication, so taps on the header show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping the header brings a collapsed sheet back to its default position
    val clickableModifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
        coroutineScope.launch {
            // The position is read inside the coroutine. A sheet at any position other than
            // Collapsed is left alone.
            if (sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
                sheetState.animateTo(DraggableSheetPosition.Default)
            }
        }
    }

    // A missing route yields an empty title rather than null.
    val title = stopListState.route?.title ?: ""
    val routeInfo = stopListState.routeInfo
    // Texts ["a", "b", "c"] become "a • b • c". One text gets no separator, and an empty list
    // gives an empty string. Every part uses the theme's secondary text colour.
    val infoText = buildAnnotatedString {
        val buildColorStyle = SpanStyle(
            color = LocalCircuitColors.current.content.text.secondary,
        )
        routeInfo.texts.forEachIndexed { i, text ->
            append(text.buildString(style = buildColorStyle))
            // The separator goes only between items, never after the last one.
            if (i != routeInfo.texts.lastIndex) {
                append(" • ")
            }
        }
    }

    // The clickable modifier goes to the layout, so the whole header area takes the tap.
    MainSheetHeaderLayout(
        modifier = clickableModifier,
        headerConfiguration = headerConfiguration,
        title = title,
        infoText = infoText,
        dividerAlpha = dividerAlpha,
        showDivider = showDivider,
    ) {
        // The options menu is drawn through renderDropdown, so the search row decides where it
        // appears. Its open flag comes from expandedState.
        SearchRow(
            query = searchState.query,
            onQueryChange = onQueryChange,
            searchFieldState = searchFieldState,
            headerConfiguration = headerConfiguration,
            isSearchActive = isSearchActive,
            onOpenSearch = mainSheetsActionsListener::onDrawerClick,
            onShowOptions = { expandedState.setBooleanState(true) },
            renderDropdown = {
                RouteDropdownMenu(
                    expanded = expandedState.value,
                    onDismiss = { expandedState.setBooleanState(false) },
                    actions = stopListState.dropdownActions,
                    onAction = { action ->
                        expandedState.setBooleanState(false)
                        mainSheetsActionsListener.onSearchResultSelected(action)
                    },
                    offset = DpOffset(0.dp, (-8).dp),
                )
            },
            searchActionsListener = searchActionsListener,
        )
    }
}

/**
 * This only assigns the value. Callers use it to open or close the dropdown.
 */
private fun MutableState<Boolean>.setBooleanState(state: Boolean) {
    value = state
}
