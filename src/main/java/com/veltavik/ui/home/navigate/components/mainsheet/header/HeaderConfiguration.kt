/*
 * Turns the navigation page, sheet position, list scroll flag, breakpoint and emptiness into one
 * HeaderStateValues snapshot, which drives a Compose transition for the sheet header. The sheet
 * position is resolved first through a derived state. The search bar mode is picked from it next,
 * and the button flags and placeholder text come from the same inputs. Each recomposition builds
 * fresh values that the transition animates toward.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.header

import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage

import sheetheader.HeaderStateValues
import sheetheader.HeaderTransitionState

import strings.StringResource

import com.eltavo.route_optimiser.R

@Composable
fun rememberSheetHeaderConfigurationState(
  pageState: NavigationPage,
  sheetState: DraggableSheetState,
  isScrolled: State<Boolean>,
  isSearchable: Boolean,
  isEmpty: Boolean,
  breakpoint: Breakpoint,
) : HeaderTransitionState {
  // In MobileLandscape the sheet always counts as being at its default position; while the
  // sheet is animating, its target position is used instead of its current one
  val position = remember(breakpoint, sheetState) {
    // The derived state only notifies when the resolved position changes, not on every drag offset
    // update. The remember block is keyed on breakpoint and sheetState, so a change to either
    // recreates it.
    derivedStateOf {
      if (breakpoint == Breakpoint.MobileLandscape)
        DraggableSheetPosition.Default
      else if (sheetState.swipeableState.isAnimationRunning)
        sheetState.swipeableState.targetValue
      else
        sheetState.currentPosition()
    }
  }.value
  // Reading the value here subscribes this composable, so a change in scroll state triggers
  // recomposition and a new header snapshot.
  val isScrolled = isScrolled.value

  // Branch order matters: the search page beats a wide breakpoint, which beats the sheet position.
  // For example, a wide layout on the search page gets Searching, not Expanded.
  val searchBarConfig = when {
      pageState == NavigationPage.Search -> SearchBarConfiguration.Searching
      breakpoint.isWide -> SearchBarConfiguration.Expanded
      else -> when (position) {
          DraggableSheetPosition.Collapsed -> SearchBarConfiguration.Expanded
          // At the default position, an empty list keeps the bar expanded.
          DraggableSheetPosition.Default -> if (isEmpty) SearchBarConfiguration.Expanded else SearchBarConfiguration.Collapsed
          DraggableSheetPosition.Expanded -> if (isScrolled) SearchBarConfiguration.Collapsed else SearchBarConfiguration.Expanded
      }
  }

  val headerConfig = HeaderStateValues(
      searchBarConfig = searchBarConfig,
      searchButtonVisible = (breakpoint.isWide || position == DraggableSheetPosition.Expanded) && pageState != NavigationPage.Search,
      mobileSearchButtonActive = pageState != NavigationPage.Search,
      filterButtonVisible = pageState != NavigationPage.Search && when (position) {
          DraggableSheetPosition.Collapsed -> !isScrolled
          // At the default position the filter button stays hidden whatever the scroll state.
          DraggableSheetPosition.Default -> false
          DraggableSheetPosition.Expanded -> !isScrolled
      },
      addCustomerButtonActive = pageState != NavigationPage.Search && !isEmpty,
      closeButtonVisible = pageState == NavigationPage.Search && !isSearchable,
      searchField = if (isEmpty) StringResource(R.string.tap_to_add_stops_placeholder) else StringResource(R.string.add_or_find_stop_placeholder),
      topSpacerVisible = position != DraggableSheetPosition.Collapsed,
      scrollDown = isScrolled,
  )

  // The header values become the transition's new target on every recomposition.
  val transition = updateTransition(headerConfig, "Sheet header")
  // Created once without keys; it relies on updateTransition keeping the same Transition object
  // across recompositions.
  return remember { HeaderTransitionState(transition) }
}
