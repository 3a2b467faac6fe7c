package com.veltavik.ui.home.navigate

import colors.Tint
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.eltavo.route_optimiser.R
import estimates.RouteEstimator
import estimates.TimeWindowEvaluator.TimeWindowStatus
import com.veltavik.components.formatters.UiFormatters as AppUiFormatters
import icons.StopIcon
import javax.inject.Inject
import org.threeten.bp.Duration
import properties.PropertyMapper
import properties.StopPropertiesFormatter
import app.model.Route as RouteSnapshot
import app.model.Stop
import app.text.label
import app.theme.AttrColorResolver
import stoplist.StopListItem
import stoplist.StopMarker
import stoplist.StopStyle
import text.ErrorMessage
import text.HeaderStateFactory

class NavigateFormatters @Inject constructor(
  val uiFormatters: AppUiFormatters,
  private val stopPropertiesFormatter: StopPropertiesFormatter,
  private val routeEstimator: RouteEstimator,
  private val stopChipFormatter: StopChipFormatter,
) {
  /**
   * A route is navigable only when it is not completed and its state allows optimising or
   * navigating.
   */
  fun isNavigable(route: RouteSnapshot): Boolean {
    return route.state.isCompleted.not() && route.state.canBeOptimisedOrNavigated
  }

  /**
   * Returns the formatted arrival time, followed by an early or late note in parentheses when the
   * arrival falls outside the stop's time window by more than the delay threshold.
   */
  fun formatEta(route: RouteSnapshot, stops: Stops?, stop: Stop): String {
    // differences of up to one minute are not shown
    val delay = Duration.t(1L)
    val instant = routeEstimator.estimate(route, stops, stop).arrival
    val estimate = routeEstimator.estimate(route, stops, stop)
    val timeWindowStatus = routeEstimator.timeWindowEvaluator.evaluate(
      estimate.arrival,
      stop.timeWindowStart,
      stop.timeWindowEnd,
    )
    // Early and Late differences at or below the threshold give no note, so only the arrival time
    // is shown; any other status also gives none.
    val timeWindow = when (timeWindowStatus) {
      is TimeWindowStatus.Early ->
        timeWindowStatus.difference.takeIf { it > delay }?.let { difference ->
          val formattedDifference = uiFormatters.formatDuration(difference)

          uiFormatters.formatResource(R.string.time_window_x_early, formattedDifference)
        }

      is TimeWindowStatus.Late ->
        timeWindowStatus.difference.takeIf { it > delay }?.let { difference ->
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

  fun formatEndTime(route: RouteSnapshot): String? =
    route.endTime?.let { endTime ->
      uiFormatters.formatResource(R.string.end_time_by_x, uiFormatters.formatTime(endTime))
    }

  /**
   * The driving list's row of a waypoint or of the end stop: its address, its number (the end its
   * icon) and its time: when it was delivered or failed once attempted, else its arrival on an
   * optimised route, in the warning colour when that misses the stop's time window.
   */
  fun toListItem(stop: Stop, route: RouteSnapshot, stops: Stops, joinedToNext: Boolean): com.veltavik.ui.home.navigate.StopListItem {
    val attemptedAt = stop.delivery.attemptedAt
    val arrival = stop.arrivalTime
    val timeLabel = when {
      stop.isAttempted() && attemptedAt != null -> uiFormatters.formatTime(attemptedAt)
      route.state.isOptimized() && arrival != null -> uiFormatters.formatTime(arrival)
      else -> null
    }
    val isLate = stops.lateStops().any { it.id == stop.id }
    return com.veltavik.ui.home.navigate.StopListItem(
      key = StopListKey.Id(stop.id),
      lineOne = label(stop.address.line1()),
      lineTwo = label(stop.address.line2()),
      isCompleted = stop.isAttempted(),
      iconTint = AttrColorResolver(uiFormatters.getStopColorAttr(stop, true, true)),
      icon = if (stop.type == StopType.END) {
        com.veltavik.ui.home.navigate.StopIcon.Drawable(R.drawable.ic_end)
      } else {
        com.veltavik.ui.home.navigate.StopIcon.Number(stops.stopNumber(stop)?.toString().orEmpty())
      },
      timeLabel = timeLabel,
      timeLabelTint = if (isLate && !stop.isAttempted()) AttrColorResolver(R.attr.fgCriticalNeutral) else null,
      isPlaceholder = false,
      joinedToNext = joinedToNext,
    )
  }

  fun formatNavigableStop(
    stop: Stop,
    route: RouteSnapshot,
    stops: Stops,
    isUnvisitedWithAttemptedDeliveries: Boolean,
  ): StopListItem {
    // A stop counts as next only while the route can still be optimised or navigated, so a
    // matching id alone is not enough.
    val isNext = stop.id == stops.nextUnvisited?.id && route.state.canBeOptimisedOrNavigated
    val stopProperties = stopPropertiesFormatter.format(stop)
    val navigableProperties = stopPropertiesFormatter.formatNavigable(route, stops, stop)

    val formattedProperties =
      navigableProperties
        .map(PropertyMapper::toProperties)

    val learnedArrivalTime = stop.delivery.learnedArrivalTime
    // The first matching branch wins: a departure-only stop with a learned arrival time shows that
    // time even when the route is optimized and the stop has a position.
    val infoLabel = when {
      stop.isDepartureOnly && learnedArrivalTime != null -> {
        uiFormatters.formatTime(learnedArrivalTime)
      }

      route.state.isOptimized && stop.routePosition != null -> {
        formatEta(route, stops, stop)
      }

      stop.type == StopType.END && route.endTime != null -> {
        formatEndTime(route)
      }

      else -> null
    }

    // True when the item already carries a label or a skipped-navigation error; the last but one
    // flag is set only when neither holds and the route is not optimized.
    val infoLabelOrSkipped =
      infoLabel != null || stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION

    return StopListItem(
      StopListKey.Id(stop.id),
      HeaderStateFactory.create(stop.address.line1()),
      HeaderStateFactory.create(stop.address.line2()),
      stop.isDepartureOnly,
      Tint(uiFormatters.getStopColorAttr(stop, true, true)),
      when {
        // End stops keep their end icon on unoptimized routes; other stops get no marker there,
        // and on optimized routes the number is empty when the stop has no navigable number.
        stop.type == StopType.END -> StopMarker.ResIcon(R.drawable.ic_end)
        route.state.isOptimized.not() -> StopMarker.NoIcon
        else -> StopMarker.TextIcon(stops.getNavigableStopNumber(stop)?.toString().orEmpty())
      },
      infoLabel,
      stop.delivery.attempt,
      when (stop.skippedReason) {
        SkippedReason.INFEASIBLE_TIME_WINDOW ->
          ErrorMessage(R.string.stops_cant_reach_time_window_error)
        SkippedReason.IMPOSSIBLE_NAVIGATION ->
          ErrorMessage(R.string.stops_skipped_stop_error)
        null -> null
      },
      formattedProperties,
      // number of properties shown before the list is collapsed
      if (stopProperties.items.size <= 3 || isNext) {
        Int.MAX_VALUE
      } else if (stop.isDepartureOnly) {
        0
      } else {
        2
      },
      stopChipFormatter.format(navigableProperties),
      StopStyle(
        when {
          stop.type == StopType.WAYPOINT && route.state.canBeOptimisedOrNavigated -> {
            if (stop.isDepartureOnly) {
              StopIcon.Departure.FRAME
            } else {
              StopIcon.WaypointMarker.FRAME
            }
          }

          else -> null
        },
        when {
          // Start stops, and every stop on a route that can no longer be optimised or navigated,
          // get no icon frame.
          stop.type != StopType.START &&
              route.state.canBeOptimisedOrNavigated -> when {
            stop.isDepartureOnly -> StopIcon.Departure.FRAME
            stop.hasDepartureStop() -> StopIcon.DepartureWaypoint.FRAME
            stop.type == StopType.WAYPOINT -> StopIcon.Waypoint.FRAME
            else -> StopIcon.Delivery.FRAME
          }

          else -> null
        },
      ),
      when {
        route.state.isOptimized.not() -> null
        // Unoptimized routes get no tint at all, even for the next stop.
        isNext -> StopListItem.NEXT_TINT
        else -> StopListItem.DEFAULT_TINT
      },
      if (isUnvisitedWithAttemptedDeliveries && route.state.isOptimized) StopListItem.DEFAULT_TINT else null,
      isNext,
      stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION,
      stop.canViewDetails,
      infoLabelOrSkipped.not() && route.state.isOptimized.not(),
      isNext,
    )
  }
}
