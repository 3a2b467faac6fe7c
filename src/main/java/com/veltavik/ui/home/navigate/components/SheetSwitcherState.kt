/*
 * Holds the driving screen's sheet switching and frame. rememberSheetSwitcherState drives a
 * Compose Transition from the view model's page. NavigateLayout reads that transition's target
 * page to decide whether the map shows and how much room the sheets get, and toSheetId maps a page
 * to its host sheet. swipeProgress is exposed as mutable state for a sheet's drag progress.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeProgress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.eltavo.route_optimiser.R
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.veltavik.ui.home.navigate.NavigationPage

/**
 * The state of the driving screen's [SheetSwitcher]: a transition towards the current page, with
 * the swipe progress that the target page's sheet reports.
 */
@OptIn(ExperimentalMaterialApi::class)
class SheetSwitcherState(val transition: Transition<NavigationPage>) {
  /** Starts at rest (Default to Default, complete) until a sheet reports a swipe. */
  val swipeProgress = mutableStateOf(
    SwipeProgress(DraggableSheetPosition.Default, DraggableSheetPosition.Default, 1f)
  )
}

/** The [SheetSwitcherState] for [page]: its transition follows the page the view model is on. */
@Composable
fun rememberSheetSwitcherState(page: NavigationPage): SheetSwitcherState {
  // updateTransition animates towards each new page passed in and keeps the same Transition object
  // across recompositions.
  val transition = updateTransition(page, label = "NavigateSheetSwitcher")
  // Keyed on the transition, so the state and its swipeProgress survive recomposition and are
  // rebuilt only when a new Transition appears.
  return remember(transition) { SheetSwitcherState(transition) }
}

/** The sheet a page is shown in: a stop's details in the details sheet, every other page in the primary one. */
fun NavigationPage.toSheetId(): NavigationSheetId = when (this) {
  is NavigationPage.StopDetails -> NavigationSheetId.Details
  else -> NavigationSheetId.Primary
}

/**
 * The driving screen's frame, in the form its fragment calls: the routes menu and [header] on top,
 * the [map] and the [sheets] below it (beside it in landscape and on tablets). An expanded sheet
 * (see [isSheetExpanded]) takes the map's place; a tap on the map calls [onMapClick].
 */
@Composable
fun NavigateLayout(
  sheetSwitcherState: SheetSwitcherState,
  breakpoint: Breakpoint,
  isSheetExpanded: (NavigationPage) -> Boolean,
  onMapClick: () -> Unit,
  header: @Composable (Modifier) -> Unit,
  sheets: @Composable (Modifier) -> Unit,
  map: @Composable (Modifier) -> Unit,
  onMenuClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // targetState is the page being moved to, so the frame switches layout as soon as a page change
  // starts, not when its animation ends.
  val expanded = isSheetExpanded(sheetSwitcherState.transition.targetState)
  Column(modifier.fillMaxSize()) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      CircuitTextButton(onClick = onMenuClick, text = AnnotatedString(stringResource(R.string.menu)))
      header(Modifier.weight(1f))
    }
    // Portrait stacks the map over the sheets in a column; every other breakpoint puts them side
    // by side in a row.
    if (breakpoint == Breakpoint.MobilePortrait) {
      Column(Modifier.fillMaxWidth().weight(1f)) {
        // An expanded sheet drops the map from portrait and takes all the height; when collapsed,
        // map and sheets split it evenly with a weight of 1 each.
        if (!expanded) {
          Box(Modifier.fillMaxWidth().weight(1f).clickable(onClick = onMapClick)) { map(Modifier.fillMaxSize()) }
        }
        sheets(Modifier.fillMaxWidth().weight(1f))
      }
    } else {
      Row(Modifier.fillMaxWidth().weight(1f)) {
        Box(Modifier.fillMaxHeight().weight(1f).clickable(onClick = onMapClick)) { map(Modifier.fillMaxSize()) }
        // Beside the map's weight of 1, the sheets take 0.6 when collapsed, which is 0.6 / 1.6 =
        // 37.5% of the width, and 1 when expanded, an even half.
        sheets(Modifier.fillMaxHeight().weight(if (expanded) 1f else 0.6f))
      }
    }
  }
}
