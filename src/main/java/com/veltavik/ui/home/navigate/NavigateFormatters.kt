/*
 * Turns a route snapshot and its stops into display text and list items for the navigate screen.
 * NavigateFormatters is injected with UI formatters, a property builder, an estimator and a chip
 * formatter. formatNavigableStop is the main entry point: it calls formatEta or formatEndTime to
 * choose an info label, then builds a StopListItem from the stop's type, attempt and skip state
 * and the route's state. isNavigable stands apart as a simple check on route state.
 */
package com.veltavik.ui.home.navigate

import app.theme.AttrColorResolver as Tint
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.eltavo.route_optimiser.R
import routes.StopStore as RouteEstimator
import app.estimation.TimeWindowChecker.Result as TimeWindowStatus
import com.veltavik.components.formatters.UiFormatters as AppUiFormatters
import app.ui.status.StopStatusStyle
import javax.inject.Inject
import org.threeten.bp.Duration
import app.stop.detail.StopPropertiesFactory as StopPropertiesFormatter
import app.stop.detail.isDeletable
import app.model.Route as RouteSnapshot
import app.model.Stop
import app.editroute.StopSwipeActions as StopStyle
import app.text.ResourceString as ErrorMessage
import app.text.LabelFactory as HeaderStateFactory

class NavigateFormatters @Inject constructor(
  val uiFormatters: AppUiFormatters,
  private val stopPropertiesFormatter: StopPropertiesFormatter,
  private val routeEstimator: RouteEstimator,
  private val stopChipFormatter: StopChipFormatter,
) {
  /**
   * True only when the route is not completed and its state still allows optimising or navigating.
   */
  fun isNavigable(route: RouteSnapshot): Boolean {
    return route.state.isCompleted.not() && route.state.canBeOptimisedOrNavigated
  }

  fun formatEta(route: RouteSnapshot, stops: Stops?, stop: Stop): String {
    // differences of up to one minute are not shown
    val delay = Duration.ofMinutes(1L)
    val instant = routeEstimator.estimate(route, stops, stop).arrival
    val estimate = routeEstimator.estimate(route, stops, stop)
    // Compares the estimated arrival with the stop's earliest and latest window bounds. The result
    // decides which suffix, if any, follows the formatted time.
    val timeWindowStatus = routeEstimator.timeWindowChecker.check(
      estimate.arrival,
      stop.timeWindowEarliest,
      stop.timeWindowLatest,
    )
    // An offset of one minute or less gives null, so only the time is shown. For example, a Late
    // offset of five minutes yields the time followed by the formatted late text in parentheses.
    val timeWindow = when (timeWindowStatus) {
      is TimeWindowStatus.Early ->
        timeWindowStatus.offset.takeIf { it > delay }?.let { difference ->
          val formattedDifference = uiFormatters.formatDuration(difference)

          uiFormatters.formatResource(R.string.time_window_x_early, formattedDifference)
        }

      is TimeWindowStatus.Late ->
        timeWindowStatus.offset.takeIf { it > delay }?.let { difference ->
          val formattedDifference = uiFormatters.formatDuration(difference)

          uiFormatters.formatResource(R.string.time_window_x_late, formattedDifference)
        }

      else -> null
    }
    return buildString {
      append(uiFormatters.formatTime(instant))
      if (timeWindow != null) append(" ($timeWindow)")
    }
  }

  /**
   * Returns null when the route has no end time. Otherwise it returns the end time formatted into
   * the end-time resource string.
   */
  fun formatEndTime(route: RouteSnapshot): String? =
    route.endTime?.let { endTime ->
      uiFormatters.formatResource(R.string.end_time_by_x, uiFormatters.formatTime(endTime))
    }

  fun formatNavigableStop(
    stop: Stop,
    route: RouteSnapshot,
    stops: Stops,
    showLine: Boolean,
  ): StopListItem {
    // Requires both a match with stops.nextStop() and an active route. This flag shows every
    // property, selects the next tint and is passed to the item twice.
    val isNext = stop.id == stops.nextStop()?.id && route.state.canBeOptimisedOrNavigated
    val stopProperties = stopPropertiesFormatter.buildBaseProperties(stop)
    val navigableProperties = stopPropertiesFormatter.buildProperties(route, stops, stop)

    // Only properties that pass isDeletable are listed. The chips below are built from the
    // unfiltered list.
    val formattedProperties =
      navigableProperties
        .filter { isDeletable(it) }

    val learnedArrivalTime = stop.delivery.attemptedAt
    // The first matching branch wins: an attempted stop shows when it was attempted even when the
    // route is optimized and the stop has an arrival time.
    val infoLabel = when {
      stop.isAttempted() && learnedArrivalTime != null -> {
        uiFormatters.formatTime(learnedArrivalTime)
      }

      route.state.isOptimized() && stop.arrivalTime != null -> {
        formatEta(route, stops, stop)
      }

      stop.type == StopType.END && route.endTime != null -> {
        formatEndTime(route)
      }

      else -> null
    }

    // True when there is a label or the stop was skipped for impossible navigation. It is used
    // only in negated form, for an item flag that also requires a non-optimised route.
    val infoLabelOrSkipped =
      infoLabel != null || stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION

    return StopListItem(
      StopListKey.Id(stop.id),
      HeaderStateFactory.create(stop.address.line1()),
      HeaderStateFactory.create(stop.address.line2()),
      stop.isAttempted(),
      Tint(uiFormatters.getStopColorAttr(stop, true, true)),
      when {
        // End stops always use the end drawable. Other stops show no icon until the route is
        // optimised, then show their number, or empty text when stopNumber returns null.
        stop.type == StopType.END -> StopIcon.Drawable(R.drawable.ic_end)
        route.state.isOptimized().not() -> StopIcon.None
        else -> StopIcon.Number(stops.stopNumber(stop)?.toString().orEmpty())
      },
      infoLabel,
      stop.delivery.attempt,
      when (stop.skippedReason) {
        // Each skip reason maps to its own error message, and no reason means no message.
        SkippedReason.IMPOSSIBLE_TIME_WINDOW ->
          ErrorMessage(R.string.stops_cant_reach_time_window_error)
        SkippedReason.IMPOSSIBLE_NAVIGATION ->
          ErrorMessage(R.string.stops_skipped_stop_error)
        null -> null
      },
      formattedProperties,
      // number of properties shown before the list is collapsed
      if (stopProperties.properties.size <= 3 || isNext) {
        // The collapse count uses the base property count, not the filtered one. With three or
        // fewer properties, or for the next stop, all are shown. With five, an attempted stop
        // shows 0 and any other stop shows 2.
        Int.MAX_VALUE
      } else if (stop.isAttempted()) {
        0
      } else {
        2
      },
      stopChipFormatter.convertRequiredPropertiesToChips(navigableProperties),
      StopStyle(
        when {
          // Only waypoints on an active route get this style: undo once attempted, navigate before
          // that.
          stop.type == StopType.WAYPOINT && route.state.canBeOptimisedOrNavigated -> {
            if (stop.isAttempted()) {
              StopStatusStyle.UndoStatus
            } else {
              StopStatusStyle.NavigateStatus
            }
          }

          else -> null
        },
        when {
          // Start stops, and every stop on a route that can no longer be optimised or navigated,
          // get no swipe action.
          stop.type != StopType.START &&
              route.state.canBeOptimisedOrNavigated -> when {
            // Branch order matters here, so an attempted pickup gets undo rather than picked-up.
            stop.isAttempted() -> StopStatusStyle.UndoStatus
            stop.isPickup -> StopStatusStyle.PickedUpStatus
            stop.type == StopType.WAYPOINT -> StopStatusStyle.DeliveredStatus
            else -> StopStatusStyle.CompletedStatus
          }

          else -> null
        },
      ),
      when {
        // No tint is given before optimisation. The connecting line likewise needs both showLine
        // and an optimised route.
        route.state.isOptimized().not() -> null
        isNext -> StopListItem.NEXT_TINT
        else -> StopListItem.DEFAULT_TINT
      },
      if (showLine && route.state.isOptimized()) StopListItem.DEFAULT_TINT else null,
      isNext,
      stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION,
      stop.isSkipped(),
      infoLabelOrSkipped.not() && route.state.isOptimized().not(),
      isNext,
    )
  }
}
