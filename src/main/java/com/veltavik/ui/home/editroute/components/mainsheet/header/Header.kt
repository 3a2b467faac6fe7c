/*
 * Builds an animated header for a sheet, driven by one shared transition from HeaderConfiguration.
 * MainSheetHeaderLayout stacks a handle, a caller-supplied search bar overlaid by RouteHeader, and
 * a divider. SearchRow lines up a leading button, the search field and optional menu and clear
 * buttons. SearchTextField morphs between a full search bar and a single search button. All four
 * composables read headerState.transition, so paddings, sizes and visibilities animate together
 * toward the same target state, and user actions leave through SearchActionsListener and the
 * passed lambdas.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.sheet.topSheetHandle
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.search.SearchBar
import com.veltavik.kit.compose.theme.LocalAppTypography
import headerstate.SearchActionsListener
import headerstate.SearchFieldState
import headerstate.HeaderConfiguration
import strings.resolve

/**
 * Header content for the main sheet.
 */
@Composable
fun MainSheetHeaderLayout(
  headerState: HeaderConfiguration,
  title: String,
  description: AnnotatedString,
  dividerAlpha: () -> Float,
  handleVisible: Boolean,
  modifier: Modifier = Modifier,
  searchBarContent: @Composable () -> Unit
) {
  // The values below animate on the same transition as RouteHeader and the search row, so the
  // whole header moves in step.
  val transition = headerState.transition

  // RouteHeader shares a Box with the search bar, so this top padding is what keeps the title
  // below the bar. FULL reserves 40dp, which equals the height SearchRow sets for itself.
  // INTERMEDIATE reserves 56dp and MINI only 10dp. The when is exhaustive, so a new
  // SearchBarConfiguration value must be handled here.
  val searchBarSpacerHeight by transition.animateDp(
    transitionSpec = { headerState.dpSpec },
    label = "Spacer height"
  ) { state ->
    when(state.searchBarConfiguration) {
      SearchBarConfiguration.FULL -> 40.dp
      SearchBarConfiguration.INTERMEDIATE -> 56.dp
      SearchBarConfiguration.MINI -> 10.dp
    }
  }
  // In MINI the header tightens: bottom padding drops from 16dp to 8dp, and below the top goes
  // from 8dp to 0dp.
  val headerBottomPadding by transition.animateDp(
    transitionSpec = { headerState.dpSpec },
    label = "Header bottom padding"
  ) { state ->
    when(state.searchBarConfiguration) {
      SearchBarConfiguration.MINI -> 8.dp
      else -> 16.dp
    }
  }
  val headerTopPadding by transition.animateDp(
    transitionSpec = { headerState.dpSpec },
    label = "Header top padding"
  ) { state ->
    when(state.searchBarConfiguration) {
      SearchBarConfiguration.MINI -> 0.dp
      else -> 8.dp
    }
  }
  // The background comes before statusBarsPadding, so it also fills the area behind the status bar
  // while the content is inset below it.
  Column(
    verticalArrangement = Arrangement.Top,
    modifier = modifier
      .background(LocalCircuitColors.current.surface.primary.background)
      .statusBarsPadding()
  ) {
    // Hiding the handle through alpha keeps its space in the layout, so toggling handleVisible
    // does not shift the content below.
    topSheetHandle(
      modifier = Modifier.alpha(if (handleVisible) 1f else 0f)
    )
    // searchBarContent and RouteHeader overlap in this Box; only the animated top padding on
    // RouteHeader separates them.
    Box(modifier = Modifier.padding { PaddingValues(top = headerTopPadding, bottom = headerBottomPadding) }) {
      searchBarContent()
      RouteHeader(
        title = title,
        description = description,
        headerState = headerState,
        modifier = Modifier.padding { PaddingValues(top = searchBarSpacerHeight) }
      )
    }
    // dividerAlpha is read inside the graphicsLayer block, so a changing value updates the layer
    // without recomposing the header.
    CircuitDivider(modifier = Modifier.graphicsLayer { alpha = dividerAlpha() })
  }
}
/**
 * A route header showing a title and a description.
 */
@Composable
fun RouteHeader(
  title: String,
  description: AnnotatedString,
  headerState: HeaderConfiguration,
  modifier: Modifier = Modifier
) {
  // Both texts share 16dp side insets, and the description is stacked above the title.
  Column(
    verticalArrangement = Arrangement.Top,
    modifier = modifier
      .padding(start = 16.dp, end = 16.dp)
  ) {
    val transition = headerState.transition
    // Visibility is taken from each target state of the shared transition. The expand and fade
    // specs come from headerState, so these texts grow and shrink from their top edge in time with
    // the paddings above.
    transition.AnimatedVisibility(
      visible = { it.descriptionVisible },
      enter = expandVertically(headerState.expandSpec, Alignment.Top) +
        fadeIn(headerState.fadeSpec),
      exit = shrinkVertically(headerState.expandSpec, Alignment.Top) +
        fadeOut(headerState.fadeSpec)
    ) {
      Text(
        text = description,
        style = LocalAppTypography.current.body.small,
        color = LocalCircuitColors.current.content.text.secondary
      )
    }
    transition.AnimatedVisibility(
      visible = { it.titleVisible },
      enter = expandVertically(headerState.expandSpec, Alignment.Top) +
        fadeIn(headerState.fadeSpec),
      exit = shrinkVertically(headerState.expandSpec, Alignment.Top) +
        fadeOut(headerState.fadeSpec)
    ) {
      Text(
        text = title,
        style = LocalAppTypography.current.title.large,
        color = LocalCircuitColors.current.content.text.primary,
        modifier = Modifier.padding(top = 2.dp)
      )
    }
  }
}
/**
 * A 40dp-tall row: a leading icon button or spacer, then the search field taking the remaining
 * width, then menu and clear buttons that appear or disappear with the transition.
 */
@Composable
fun SearchRow(
  query: TextFieldValue,
  onQueryChange: (TextFieldValue) -> Unit,
  fieldState: SearchFieldState,
  headerState: HeaderConfiguration,
  menuEnabled: Boolean,
  onDrawerClick: () -> Unit,
  onMenuClick: () -> Unit,
  dropdownContent: @Composable () -> Unit,
  searchActionsListener: SearchActionsListener,
  modifier: Modifier = Modifier
) {
  val transition = headerState.transition
  // Unlike the other animations here, this one uses the default spec. Compact states pull the
  // field's end padding in from 16dp to 4dp.
  val searchBarEnd by transition.animateDp(
    label = "Search button end padding"
  ) { state ->
    if (state.compact) {
      4.dp
    } else {
      16.dp
    }
  }
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .height(40.dp)
      .padding(start = 4.dp, end = 4.dp)
  ) {
    // Keyed only on showBackButton, so other changes to the state do not restart the crossfade.
    // When the button is absent, a 12dp spacer keeps the field off the row edge.
    transition.AnimatedContent(
      modifier = Modifier,
      contentKey = { it.showBackButton },
      transitionSpec = { fadeIn() with fadeOut() }
    ) { config ->
      if (config.showBackButton) {
        CircuitIconButton(
          onClick = onDrawerClick,
          content = { menu() }
        )
      } else {
        Spacer(modifier = Modifier.width(12.dp))
      }
    }
    // weight(1f) gives the field whatever width the fixed buttons leave, so it narrows as the menu
    // or clear button expands horizontally.
    SearchTextField(
      value = query,
      headerState = headerState,
      fieldState = fieldState,
      onQueryChange = onQueryChange,
      searchActionsListener = searchActionsListener,
      modifier = Modifier
        .weight(1f)
        .padding { PaddingValues(end = searchBarEnd) }
    )
    // dropdownContent sits in the same Box as the menu button, so it is positioned relative to
    // that button and leaves with it when menuVisible turns false.
    transition.AnimatedVisibility(
      visible = { it.menuVisible },
      enter = expandHorizontally() + fadeIn(),
      exit = shrinkHorizontally() + fadeOut()
    ) {
      Box {
        CircuitIconButton(
          onClick = { onMenuClick() },
          modifier = Modifier,
          enabled = menuEnabled,
          content = { menuVertical() }
        )
        dropdownContent()
      }
    }
    transition.AnimatedVisibility(
      visible = { it.clearVisible },
      enter = expandHorizontally() + fadeIn(),
      exit = shrinkHorizontally() + fadeOut()
    ) {
      CircuitIconButton(
        onClick = searchActionsListener::onClear,
        modifier = Modifier,
        content = { close() }
      )
    }
  }
}
@Composable
fun SearchTextField(
  value: TextFieldValue,
  headerState: HeaderConfiguration,
  fieldState: SearchFieldState,
  onQueryChange: (TextFieldValue) -> Unit,
  searchActionsListener: SearchActionsListener,
  modifier: Modifier = Modifier
) {
  val transition = headerState.transition

  // This child transition follows only searchBarConfiguration, so the animations below re-run only
  // when that value changes.
  val searchBarCollapsing = transition.createChildTransition(
    label = "Search bar collapsing"
  ) { it.searchBarConfiguration }
  // buttonProgress is 0 outside MINI and 1 in MINI. It drives both the fade and shrink of the bar
  // and the fade and slide of the button.
  val buttonProgress by searchBarCollapsing.animateFloat(
    transitionSpec = { headerState.floatSpec },
    label = "Search button alpha"
  ) { state ->
    if (state == SearchBarConfiguration.MINI) {
      1f
    } else {
      0f
    }
  }
  // In MINI the placeholder keeps its colour but fades to fully transparent.
  val placeholderColor by searchBarCollapsing.animateColor(
    label = "Search placeholder color"
  ) { state ->
    if (state == SearchBarConfiguration.MINI) {
      LocalCircuitColors.current.content.text.secondary.copy(alpha = 0f)
    } else {
      LocalCircuitColors.current.content.text.secondary
    }
  }
  Box(modifier = modifier, contentAlignment = Alignment.CenterEnd) {
    SearchBar(
      query = value,
      onQueryChange = onQueryChange,
      onFocus = searchActionsListener::onFocus,
      onSpeechClick = searchActionsListener::onSpeechClick,
      focusRequester = fieldState.focusRequester,
      modifier = Modifier
        .graphicsLayer { alpha = 1f - buttonProgress }
        // Shrink the search bar from the full width down to the search button size as the button appears
        .layout { measurable, constraints ->
          val searchButtonSize = 40.dp
          // 1 - (1 - p) is just p, so width = button size * p + maxWidth * (1 - p). For example,
          // with maxWidth 300px, 40dp = 120px and p = 0.5, width is 60 + 150 = 210px; p = 0 gives
          // the full width and p = 1 gives the button size.
          val width = (searchButtonSize.toPx() * (1 - (1f - buttonProgress)) + constraints.maxWidth * (1f - buttonProgress)).toInt()
          val placeable = measurable.measure(constraints.copy(maxWidth = width))
          layout(placeable.width, placeable.height) {
            // Placed at the start, so the bar shrinks toward its leading edge. The Box's CenterEnd
            // alignment then sees only the reduced width.
            placeable.place(0, 0)
          }
        },
      placeholder = transition.currentState.placeholder.resolve(),
      placeholderColor = placeholderColor
    )
    CircuitIconButton(
      onClick = searchActionsListener::onSearchClick,
      modifier = Modifier
        // Offset the search button by the free horizontal space until it is fully shown
        .layout { measurable, constraints ->
          val placeable = measurable.measure(constraints)
          // Free space is the Box width minus the 40dp button. For example, 300px - 120px = 180px.
          val totalHorizontalSpace = constraints.maxWidth - placeable.width
          // At p = 0 the button is pushed right by the whole free space, beyond its resting place
          // at the Box end, while fully transparent. At p = 0.5 the push is 90px, and at p = 1 it
          // rests at the end.
          val offset = (1 - buttonProgress) * totalHorizontalSpace
          layout(placeable.width, placeable.height) {
            placeable.place(offset.toInt(), 0)
          }
        }
        .graphicsLayer { alpha = buttonProgress }
        .size(40.dp),
      content = { search() }
    )
  }
}
