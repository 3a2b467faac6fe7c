/*
 * Works out how the edit-route sheet header should look and hands that target to a Compose
 * transition. A derived state first settles on one effective sheet position. In the mobile
 * landscape breakpoint it is always Default. While the sheet is animating it is the swipe target.
 * Otherwise it is the sheet's current position. Each header flag is then computed from that
 * position, the page, the scroll state and whether there are stops. The flags are bundled into
 * HeaderTransitionValues, which becomes the target of the transition wrapped in a remembered
 * HeaderConfiguration.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.header

import app.text.ResourceString
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage
import com.eltavo.route_optimiser.R

@Composable
fun rememberSheetHeaderConfigurationState(
  pageState: EditRoutePage,
  sheetState: DraggableSheetState,
  isScrolled: State<Boolean>,
  isEditable: Boolean,
  hasStops: Boolean,
  breakpoint: Breakpoint
) = remember(breakpoint, sheetState) {
  // The remember is keyed on breakpoint and sheetState, so this derived state is rebuilt when
  // either changes; only state reads inside it are tracked.
  derivedStateOf {
    // Checking the breakpoint first means landscape ignores the real sheet position entirely.
    if (breakpoint == Breakpoint.MobileLandscape) DraggableSheetPosition.Default
    else if (sheetState.swipeableState.isAnimationRunning) {
      // If the sheet is moving, take the configuration based on its target position
      sheetState.swipeableState.targetValue
    } else sheetState.currentPosition
  }
}.value.let { position ->
  val scrolled = isScrolled.value

  // For example, on a narrow layout with the sheet at Default, scrolling collapses the bar. At
  // Collapsed with no stops the bar also collapses, while with stops it stays expanded.
  val searchBarConfig = when {
    pageState == EditRoutePage.Search -> SearchBarConfiguration.Searching
    !breakpoint.isWide -> when (position) {
      DraggableSheetPosition.Collapsed -> if (hasStops) {
        SearchBarConfiguration.Expanded
      } else SearchBarConfiguration.Collapsed
      DraggableSheetPosition.Default -> if (scrolled) {
        SearchBarConfiguration.Collapsed
      } else SearchBarConfiguration.Expanded
      DraggableSheetPosition.Expanded -> SearchBarConfiguration.Expanded
    }
    else -> SearchBarConfiguration.Expanded
  }

  // The route title appears on wide layouts at any position, but on narrow ones only when the
  // sheet is Expanded, and never on the Search page.
  val showRouteTitle = (breakpoint.isWide || position == DraggableSheetPosition.Expanded) &&
    pageState != EditRoutePage.Search

  val showSearchBar = pageState != EditRoutePage.Search

  val showAddButton =
    pageState != EditRoutePage.Search &&
      when (position) {
        // A collapsed sheet always hides the add button; the other positions hide it once the
        // content is scrolled.
        DraggableSheetPosition.Collapsed -> false
        DraggableSheetPosition.Default -> !scrolled
        DraggableSheetPosition.Expanded -> !scrolled
      }

  val showStopsHint = pageState != EditRoutePage.Search && !hasStops

  // The search input is enabled only on the Search page and only when isEditable is false.
  val enableSearch = pageState == EditRoutePage.Search && !isEditable

  val searchHint =
    if (hasStops) {
      ResourceString(
        R.string.tap_to_add_stops_placeholder
      )
    } else {
      ResourceString(
        R.string.add_or_find_stop_placeholder
      )
    }

  // HeaderConfiguration is remembered with no keys, so it is built once around the transition
  // returned on first composition.
  return@let updateTransition(
    targetState = HeaderTransitionValues(
      searchBarConfiguration = searchBarConfig,
      showRouteTitle = showRouteTitle,
      showSearchBar = showSearchBar,
      showAddButton = showAddButton,
      showStopsHint = showStopsHint,
      enableSearch = enableSearch,
      searchHint = searchHint,
      showShadow = position != DraggableSheetPosition.Collapsed,
      isScrolled = scrolled
    ),
    label = "Sheet header"
  ).let { transition -> remember { HeaderConfiguration(transition) } }
}
