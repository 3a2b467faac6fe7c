/*
 * Builds the header of the main navigation sheet, where every animated value comes from the one
 * transition held in HeaderState. Each composable reads headerState.transition and maps the target
 * state's searchBarConfiguration (INITIAL, SEARCHING or DRAGGING), plus the isCompact and
 * showIconButton flags, to sizes, paddings, visibility and alpha, so all parts move in step.
 * MainSheetHeaderLayout overlaps the caller's search bar content and RouteHeader in one Box, and
 * pushes RouteHeader down by an animated top padding. SearchRow places a drawer button,
 * SearchTextField and a menu or cancel button in one row. SearchTextField collapses the search bar
 * into a single search icon button while dragging.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veltavik.R
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.sheet.SheetHandle
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.modifiers.deferredPadding
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.veltavik.ui.search.SearchBar
import sheetstate.HeaderState
import sheetstate.SearchActionsListener
import uitext.resolveString

/**
 * Stacks the handle, the overlapping search bar and route header, and the divider on the dark
 * greyscale background, below the status bar inset.
 */
@Composable
fun MainSheetHeaderLayout(
    headerState: HeaderState,
    title: String,
    description: AnnotatedString,
    dividerAlpha: () -> Float,
    handleVisible: Boolean,
    modifier: Modifier = Modifier,
    searchBarContent: @Composable () -> Unit
) {
    val transition = headerState.transition

    // Becomes RouteHeader's top padding, because RouteHeader sits in the same Box as the search
    // bar and would otherwise draw over it. For example, if the search bar is 40dp high, INITIAL
    // leaves a 16dp gap below it, SEARCHING leaves none and DRAGGING overlaps it by 30dp.
    val searchBarSpacerHeight by transition.animateDp(
        transitionSpec = { headerState.sizeSpring },
        label = "Spacer height"
    ) {
        when (it.searchBarConfiguration) {
            SearchBarConfiguration.SEARCHING -> 40.dp
            SearchBarConfiguration.INITIAL -> 56.dp
            SearchBarConfiguration.DRAGGING -> 10.dp
        }
    }

    // While DRAGGING, the vertical padding around the Box drops from 24dp in total (8 top, 16
    // bottom) to 8dp (0 top, 8 bottom).
    val headerBottomPadding by transition.animateDp(
        transitionSpec = { headerState.sizeSpring },
        label = "Header bottom padding"
    ) {
        if (it.searchBarConfiguration == SearchBarConfiguration.DRAGGING) 8.dp else 16.dp
    }

    val headerTopPadding by transition.animateDp(
        transitionSpec = { headerState.sizeSpring },
        label = "Header top padding"
    ) {
        if (it.searchBarConfiguration == SearchBarConfiguration.DRAGGING) 0.dp else 8.dp
    }

    Column(
        modifier = modifier
            .background(LocalColors.current.primitives.greyscale.darkMode)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Alpha is set to 0 instead of removing the handle, so its space stays reserved and the
        // content below does not jump when handleVisible changes.
        SheetHandle(modifier = Modifier.alpha(if (handleVisible) 1f else 0f))

        Box(
            modifier = Modifier.deferredPadding {
                PaddingValues(
                    top = headerTopPadding,
                    bottom = headerBottomPadding
                )
            }
        ) {
            // The search bar is composed first, so RouteHeader is drawn above it wherever the two
            // overlap.
            searchBarContent()
            RouteHeader(
                title,
                description,
                headerState,
                Modifier.deferredPadding { PaddingValues(top = searchBarSpacerHeight) }
            )
        }
        // dividerAlpha is read inside the graphicsLayer block, so a changing value only updates
        // the layer and does not need a recomposition.
        CircuitDivider(Modifier.graphicsLayer { alpha = dividerAlpha() })
    }
}

/**
 * Shows the description only in INITIAL and hides the title only while SEARCHING, so DRAGGING
 * keeps the title alone. Both lines expand and shrink from the top with the shared expand and fade
 * specs.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RouteHeader(
    title: String,
    description: AnnotatedString,
    headerState: HeaderState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val transition = headerState.transition
        // This condition is narrower than the title's, so the description is the first to go when
        // leaving INITIAL.
        transition.AnimatedVisibility(
            visible = { it.searchBarConfiguration == SearchBarConfiguration.INITIAL },
            enter = expandVertically(headerState.expandSpec, Alignment.Top) +
                    fadeIn(headerState.fadeSpec),
            exit = shrinkVertically(headerState.expandSpec, Alignment.Top) +
                    fadeOut(headerState.fadeSpec),
        ) {
            Text(
                text = description,
                color = LocalColors.current.content.text.secondaryContent,
                style = LocalTypography.current.caption.regular
            )
        }
        transition.AnimatedVisibility(
            visible = { it.searchBarConfiguration != SearchBarConfiguration.SEARCHING },
            enter = expandVertically(headerState.expandSpec, Alignment.Top) +
                    fadeIn(headerState.fadeSpec),
            exit = shrinkVertically(headerState.expandSpec, Alignment.Top) +
                    fadeOut(headerState.fadeSpec),
        ) {
            Text(
                text = title,
                color = LocalColors.current.content.text.primaryContent,
                style = LocalTypography.current.body.semiBold,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

/**
 * A 40dp-high row: a leading drawer button or 12dp spacer, the weighted text field, then a
 * trailing menu button or cancel button. The two trailing visibility conditions are complementary,
 * so exactly one of them is shown once the transition settles.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SearchRow(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    fieldState: FocusHolder,
    headerState: HeaderState,
    menuEnabled: Boolean,
    onDrawerClick: () -> Unit,
    onMenuClick: () -> Unit,
    dropdownContent: @Composable () -> Unit,
    searchActionsListener: SearchActionsListener,
    modifier: Modifier = Modifier,
) {
    val transition = headerState.transition

    // This has no transitionSpec, unlike the other values here, so it uses the default animation
    // spec. The end gap before the trailing button drops from 16dp to 4dp when isCompact.
    val searchButtonEndPadding by transition.animateDp(
        label = "Search button end padding"
    ) {
        if (it.isCompact) 4.dp else 16.dp
    }

    Row(
        modifier = modifier
            .height(40.dp)
            .padding(start = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Because contentKey is showIconButton, the crossfade runs only when that flag changes,
        // not on every change of the transition state.
        transition.AnimatedContent(
            modifier = Modifier,
            transitionSpec = { fadeIn() with fadeOut() },
            contentKey = { it.showIconButton }
        ) { config ->
            if (config.showIconButton) {
                CircuitIconButton(
                    onClick = onDrawerClick,
                    icon = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_menu),
                            contentDescription = stringResource(id = R.string.menu_icon)
                        )
                    }
                )
            } else {
                // Keeps a fixed start offset for the text field when the drawer button is hidden.
                Spacer(Modifier.width(12.dp))
            }
        }
        // weight(1f) gives the field whatever width the leading and trailing slots leave over.
        SearchTextField(
            value = query,
            headerState = headerState,
            fieldState = fieldState,
            onQueryChange = onQueryChange,
            searchActions = searchActionsListener,
            modifier = Modifier
                .weight(1f)
                .deferredPadding { PaddingValues(end = searchButtonEndPadding) }
        )
        transition.AnimatedVisibility(
            visible = { it.searchBarConfiguration != SearchBarConfiguration.SEARCHING },
            enter = expandHorizontally() + fadeIn(),
            exit = shrinkHorizontally() + fadeOut()
        ) {
            // The button and dropdownContent share one Box, so the dropdown is laid out within the
            // button's bounds.
            Box {
                CircuitIconButton(
                    onClick = { onMenuClick() },
                    modifier = Modifier,
                    enabled = menuEnabled,
                    icon = {
                        Image(
                            painter = painterResource(id = R.drawable.ic_more),
                            contentDescription = stringResource(id = R.string.more_search_options)
                        )
                    }
                )
                dropdownContent()
            }
        }
        // Visible only while SEARCHING, in place of the menu button, and calls
        // searchActionsListener.onCloseClick when clicked.
        transition.AnimatedVisibility(
            visible = { it.searchBarConfiguration == SearchBarConfiguration.SEARCHING },
            enter = expandHorizontally() + fadeIn(),
            exit = shrinkHorizontally() + fadeOut()
        ) {
            CircuitIconButton(
                onClick = searchActionsListener::onCloseClick,
                modifier = Modifier,
                icon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel),
                        contentDescription = stringResource(id = R.string.cancel_search)
                    )
                }
            )
        }
    }
}

/**
 * Collapses the search bar into a 40dp search button as buttonProgress goes from 0 to 1 on
 * entering DRAGGING. The bar fades and narrows while the button fades in and moves to the end of
 * the Box.
 */
@OptIn(ExperimentalTransitionApi::class)
@Composable
fun SearchTextField(
    value: TextFieldValue,
    headerState: HeaderState,
    fieldState: FocusHolder,
    onQueryChange: (TextFieldValue) -> Unit,
    searchActions: SearchActionsListener,
    modifier: Modifier = Modifier
) {
    val transition = headerState.transition
    // The child transition follows only searchBarConfiguration, so the values below animate only
    // when that field changes.
    val searchBarTransitionChild = transition.createChildTransition(
        label = "Search bar collapsing",
        transformToChildState = { it.searchBarConfiguration }
    )
    val buttonProgress by searchBarTransitionChild.animateFloat(
        transitionSpec = { headerState.alphaSpring },
        label = "Search button alpha"
    ) {
        if (it == SearchBarConfiguration.DRAGGING) 1f else 0f
    }
    val placeholderColor by searchBarTransitionChild.animateColor(
        label = "Search placeholder color"
    ) {
        // While DRAGGING, the placeholder keeps its hue but goes fully transparent.
        if (it == SearchBarConfiguration.DRAGGING)
            LocalColors.current.content.text.secondaryContent.copy(alpha = 0f)
        else
            LocalColors.current.content.text.secondaryContent
    }
    val focusRequester = fieldState.focusRequester

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // The placeholder text comes from transition.currentState, not targetState, so the text
        // changes only when the transition reaches its new state, while the placeholder colour
        // animates toward the target. The maxWidth formula is maxWidth·(1−p) + 40dp·p. With
        // maxWidth 300px and 40dp = 100px: p=0 gives 300, p=0.5 gives 200 and p=1 gives 100, which
        // matches the button's width.
        SearchBar(
            value = value,
            onValueChange = onQueryChange,
            onFocus = searchActions::onFocus,
            onSpeechClick = searchActions::onSpeechClick,
            focusRequester = focusRequester,
            // Fades out and narrows towards the width of the search button as the bar collapses
            modifier = Modifier
                .graphicsLayer { alpha = 1 - buttonProgress }
                .layout { measurable, constraints ->
                    val placeable =
                        measurable.measure(constraints.copy(
                            maxWidth =
                                (constraints.maxWidth * (1 - buttonProgress)
                                        + (40.dp.toPx() * (1 - (1 - buttonProgress)))).toInt()
                        ))
                    // The bar reports its own narrowed size, so the Box (aligned CenterEnd)
                    // positions it by that size.
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                },
            placeholder = resolveString(headerState.transition.currentState.placeholder),
            placeholderColor = placeholderColor
        )
        CircuitIconButton(
            onClick = searchActions::onSearchClick,
            // Slides in from the start edge and fades in as the bar collapses
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Measured after .size(40dp), so placeable.width is the button's 40dp. With a
                    // 300px Box and a 100px button: p=0 gives offset 200, p=0.5 gives 100 and p=1
                    // gives 0, which places the button at its end-aligned position.
                    val offset =
                        (constraints.maxWidth - placeable.width) * (1 - buttonProgress)
                    layout(placeable.width, placeable.height) {
                        placeable.place(offset.toInt(), 0)
                    }
                }
                .graphicsLayer { alpha = buttonProgress }
                .size(40.dp),
            icon = {
                Image(
                    painterResource(id = R.drawable.ic_search),
                    contentDescription = stringResource(id = R.string.search_icon)
                )
            }
        )
    }
}
