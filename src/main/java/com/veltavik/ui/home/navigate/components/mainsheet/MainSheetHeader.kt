/*
 * Builds the header of the main navigation sheet from the page, sheet, stop-list and search state.
 * A header configuration is derived from the page, sheet position, scroll, search text,
 * optimisation job and breakpoint. A one-line route statistics string is built from the stop list,
 * and both go to MainSheetHeaderLayout together with the search row. Tapping the header expands
 * the sheet when it is collapsed. Focusing the search row opens the route dropdown, and dismissing
 * it or picking an action closes it again.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.veltavik.components.formatters.LocalFormatter
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.kit.ui.extensions.colorFromAttr
import com.veltavik.ui.home.navigate.NavigationPage
import com.veltavik.ui.home.navigate.components.mainsheet.header.MainSheetHeaderLayout
import com.veltavik.ui.home.navigate.components.mainsheet.header.SearchRow
import com.veltavik.ui.home.navigate.components.mainsheet.header.rememberSheetHeaderConfigurationState
import com.eltavo.route_optimiser.R
import c6.MainSheetActionsListener
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder
import d6.SearchActionsListener
import ea.exclusiveEnd
import ea.rangeOf
import kotlinx.coroutines.launch
import n6.SearchState
import z5.StopListState

@Composable
fun MainSheetHeader(
  // General state
  page: NavigationPage,
  breakpoint: Breakpoint,

  // Sheet state
  isScrolledState: State<Boolean>,
  sheetState: DraggableSheetState,

  // Stop list state
  stopListState: StopListState,

  // Search state
  searchState: SearchState,
  searchFieldState: FocusHolder,
  isSearchEnabled: Boolean,
  dividerAlpha: () -> Float,

  // Listeners
  mainSheetsActionsListener: MainSheetActionsListener,
  onQueryChange: (TextFieldValue) -> Unit,
  searchActionsListener: SearchActionsListener,

  // General styling
  showDivider: Boolean,
  modifier: Modifier = Modifier,
) {
  // The scope belongs to this composition, so an expand animation launched from a click is
  // cancelled if the header leaves composition.
  val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()
  // Any non-empty query counts as searching, even one made only of spaces.
  val hasSearchText = searchState.query.text.isNotEmpty()
  val headerState = rememberSheetHeaderConfigurationState(
    page = page,
    sheetState = sheetState,
    isScrolledState = isScrolledState,
    isSearching = hasSearchText,
    hasOptimisationJob = stopListState.hasOptimisationJob,
    breakpoint = breakpoint,
  )
  // With no route the stats are an empty AnnotatedString. Otherwise the first matching case is
  // used: stop count only, then formatStops alone when there are no transits, then finish time,
  // stops and transits joined.
  val routeStats = stopListState.route?.let { routeStatistics ->
    val formatter = LocalFormatter.current
    val stops = stopListState.stops

    when {
      // This is checked first, so an unoptimised route shows only its stop count even when it has
      // transits.
      !routeStatistics.state.isOptimized() -> {
        // Only the number of stops is shown.
        val count = stops.countStops()
        AnnotatedString(
          formatter.context.resources.getQuantityString(
            R.plurals.count_stops,
            count,
            count.toString()
          )
        )
      }

      !stops.hasTransits() -> {
        formatter.formatStops(stops)
      }

      else -> {
        // Transit statistics are shown last, after the time and the stops.
        val totalTransitStats = formatter.formatTransits(stops.transitSummary.total)
        // Spaces inside a part become non-breaking, so the line can only wrap at the separators
        // between parts.
        val totalTransitsStatsWithSpace =
          AnnotatedString(totalTransitStats.replace(" ", formatter.nonBreakingSpace))

        val eta = when {
          // && binds tighter than ||, so this branch runs when the route is neither started nor
          // has a start time, or when there is no last stop. The else branch therefore reaches the
          // !! calls only when a last stop exists.
          !routeStatistics.state.started && routeStatistics.startTime == null || stops.lastStop() == null -> {
            val totalTimeStats =
              formatter.formatDuration(stops.remainingTime)
            AnnotatedString(totalTimeStats.replace(" ", formatter.nonBreakingSpace))
          }

          else -> {
            val arrival = formatter.finishTimeCalculator.calculate(routeStatistics, stops, stops.lastStop()!!)
            // departure holds whether the finish falls outside the time window; it is not a
            // departure time.
            val departure = formatter.finishTimeCalculator.isOutsideTimeWindow(routeStatistics, stops, stops.lastStop()!!)

            // formatted already uses non-breaking spaces, so after the whole label is converted
            // the same way, rangeOf can still find it inside arrivalLabel.
            val formatted = formatter.formatTime(arrival.time).replace(" ", formatter.nonBreakingSpace)
            val arrivalLabel = formatter.context.getString(R.string.finish_time_x, formatted)
              .replace(" ", formatter.nonBreakingSpace)
            // overWindow stays null when the finish is inside the window, which leaves the label
            // unstyled.
            val overWindow =
              if (departure) arrivalLabel.rangeOf(formatted) else null

            when {
              overWindow == null -> AnnotatedString(arrivalLabel)
              // Highlight the finish time when it falls outside the time window
              else -> AnnotatedString.Builder(arrivalLabel)
                .apply {
                  // Only the time within the label is coloured, using the theme's fgWarningNeutral
                  // attribute; the surrounding words keep the default colour.
                  addStyle(
                    style = SpanStyle(
                      color = Color(
                        formatter.context.colorFromAttr(R.attr.fgWarningNeutral)
                      )
                    ),
                    start = overWindow.first,
                    end = overWindow.exclusiveEnd(),
                  )
                }
                .toAnnotatedString()
            }
          }
        }

        val totalDistanceFormatted = formatter.formatStops(stops)

        val parts = listOf(
          eta,
          totalDistanceFormatted,
          totalTransitsStatsWithSpace,
        )
        AnnotatedString.Builder()
          .apply {
            // For parts A, B and C this gives "A •B •C" with a non-breaking space after each
            // bullet. The plain space before a bullet is the only break point, so a bullet never
            // ends a line.
            parts.forEachIndexed { index, part ->
              append(part)
              if (index != parts.lastIndex) {
                append(" \u2022" + formatter.nonBreakingSpace)
              }
            }
          }
          .toAnnotatedString()
      }
    }
  } ?: AnnotatedString("")

  // Whether the route dropdown menu is expanded.
  val isSearchFocused = remember { mutableStateOf(false) }
  // The click has no ripple and only acts when the sheet is collapsed; in any other position it
  // does nothing.
  val modifier2 = modifier.clickable(
    interactionSource = remember { MutableInteractionSource() },
    indication = null,
    onClick = {
      coroutineScope.launch {
        // The position is read when the coroutine runs, not when the click lambda is created.
        if (sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
          sheetState.animateTo(DraggableSheetPosition.Default)
        }
      }
    },
  )
  MainSheetHeaderLayout(
    state = headerState,
    title = stopListState.route?.title ?: "",
    routeStats = routeStats,
    dividerAlpha = dividerAlpha,
    showDivider = showDivider,
    modifier = modifier2,
    search = {
      SearchRow(
        query = searchState.query,
        onQueryChange = onQueryChange,
        focusHolder = searchFieldState,
        headerState = headerState,
        enabled = isSearchEnabled,
        onBack = mainSheetsActionsListener::onDrawerClick,
        onFocused = { isSearchFocused.value = true },
        menu = {
          RouteDropdownMenu(
            expanded = isSearchFocused.value,
            currentExpandedStateDispatcher = { isSearchFocused.value = false },
            routeListState = stopListState.dropdownActions,
            routeDropdownActions = { action ->
              isSearchFocused.value = false
              mainSheetsActionsListener.onRouteDropdownAction(action)
            },
            offset = DpOffset(0.dp, (-8).dp),
          )
        },
        searchActionsListener = searchActionsListener,
      )
    },
  )
}
