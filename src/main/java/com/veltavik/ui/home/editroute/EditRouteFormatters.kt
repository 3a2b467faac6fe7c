/*
 * Turns a route and its stops into the text and UI models the edit-route screen shows: finish-time
 * and stop-count suggestions, per-stop list rows, ETA strings and summary chips. Times, durations
 * and string resources are formatted through the injected ApplicationUiFormatters. Arrival
 * estimates, lateness and time-window checks come from the StopStore, and stop properties and
 * chips come from StopPropertiesFactory and StopChipFormatter. formatNavigableStop picks its
 * subtitle through formatStopEta or formatEndTime, and finishChip is built from formatFinishTime.
 * The class has no mutable fields, so each result depends only on its arguments, the injected
 * collaborators and the predicates read at call time.
 */
package com.veltavik.ui.home.editroute

import android.app.Application
import app.editroute.EditRouteFormattingOptions
import app.editroute.StopBadge
import app.editroute.StopSwipeActions
import app.editroute.StopUiModel
import routes.StopStore
import app.estimation.TimeWindowChecker
import app.model.Route
import app.model.Stop
import app.text.ResourceString
import app.text.label
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.ItemContext
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopIcon
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopListItem
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.SummaryChip
import app.stop.detail.StopPropertiesFactory
import app.stop.detail.isDeletable
import app.suggestion.Suggestion
import app.theme.AttrColorResolver
import app.ui.status.StopStatusStyle
import app.ui.text.ApplicationUiFormatters
import extensions.rangeOf
import com.veltavik.components.AppPredicate
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.eltavo.route_optimiser.R
import javax.inject.Inject
import com.veltavik.components.stops.details.BreakFormatter
import com.veltavik.ui.home.editroute.formatter.RouteStepUiModelFormatter
import flags.RouteStepPredicates
import formatting.RouteStepFormatter
import org.threeten.bp.Duration

class EditRouteFormatters @Inject constructor(
  val uiFormatters: ApplicationUiFormatters,
  private val stopPropertiesFormatter: StopPropertiesFactory,
  private val routeEstimator: StopStore,
  private val stopChipFormatter: StopChipFormatter,
  private val predicates: AppPredicate,
  val application: Application,
  private val userPrivilegesManager: UserPrivilegesManager,
) {

  /** The step list's rows, formatted as the step formatter does. */
  val stepFormatter = RouteStepUiModelFormatter(
    uiFormatters, stopPropertiesFormatter, stopChipFormatter,
    RouteStepFormatter(uiFormatters), BreakFormatter(uiFormatters), RouteStepPredicates(),
  )

  /**
   * A completed route is never editable, even when its editable flag is set.
   */
  fun isEditable(route: Route): Boolean =
    !route.state.isCompleted && route.state.isEditable


  /**
   * Returns null when the route has no end time, and otherwise the end_time_by_x text around the
   * formatted time.
   */
  fun formatEndTime(route: Route) = route.endTime?.let { endTime ->
    uiFormatters.formatResource(
      R.string.end_time_by_x,
      uiFormatters.formatTime(endTime)
    )
  }

  fun formatFinishTime(route: Route, stops: Stops): Suggestion {
    // With no last stop there is nothing to estimate, so the result is an empty text with no
    // highlight.
    val lastStop = stops.lastStop() ?: return Suggestion("", null)

    // The last stop's estimated arrival stands for the route's finish, and lateness is judged at
    // that same stop.
    val eta = routeEstimator.estimate(route, stops, lastStop)
    val isLate = routeEstimator.isLate(route, stops, lastStop)

    // Non-breaking spaces keep the time on one line
    val timeString = uiFormatters.formatTime(eta.arrival)
      .replace(" ", "\u00A0")
    // Spaces are replaced in both strings, so the time text still appears unchanged inside the
    // finish text when its range is looked up below.
    val finishTimeString = uiFormatters.formatResource(
      R.string.finish_time_x,
      timeString
    ).replace(" ", "\u00A0")

    // Only a late finish gets a highlight, covering the time inside the finish text.
    val highlight = when {
      isLate -> rangeOf(finishTimeString, timeString)
      else -> null
    }

    return Suggestion(finishTimeString, highlight)
  }

  fun formatNavigableStop(
    stop: Stop,
    route: Route,
    stops: Stops,
    showLine: Boolean,
    options: EditRouteFormattingOptions
  ): StopUiModel {
    // If there is no last stop, the comparison is against null, so the stop is not treated as the
    // end.
    val stopIsEnd = stop.stopId == stops.lastStop()?.stopId
    val stopIsEndAndRouteEditable = stopIsEnd && route.state.isEditable
    val baseProperties = stopPropertiesFormatter.buildBaseProperties(
      stop = stop
    )
    val properties = stopPropertiesFormatter.buildProperties(
      route = route,
      vehicles = stops,
      stop = stop
    )
    // The row lists only the properties that pass isDeletable, while the chips further down are
    // built from the full property list.
    val listProperties = properties.filter { isDeletable(it) }
    val isSkippedDueToImpossibleNavigation =
      stop.skippedReason == SkippedReason.IMPOSSIBLE_NAVIGATION
    val attemptedAtTime = stop.delivery.attemptedAt
    // The first match wins: an attempted stop with a recorded attempt time shows that time, a stop
    // on a planned route with an arrival shows its ETA, and an END stop shows the route's end
    // time; otherwise there is no subtitle.
    val subtitle =
      if (stop.isAttempted() && attemptedAtTime != null) {
        uiFormatters.formatTime(attemptedAtTime)
      } else if (route.state.isPlanned && stop.arrivalTime != null) {
        formatStopEta(route, stops, stop)
      } else if (stop.type == StopType.END && route.endTime != null) {
        formatEndTime(route)
      } else {
        null
      }
    // A stop skipped for impossible navigation counts as having a subtitle, so it gets no
    // disclosure icon.
    val hasSubtitle = subtitle != null || isSkippedDueToImpossibleNavigation

    val stopId = stop.stopId
    // The swipe hint appears only on the end stop of an editable route, once the user has
    // optimised at least twice and has not yet swiped a stop.
    val displayHintInfo = stopIsEndAndRouteEditable &&
      predicates.userStats.optimizationCount >= 2 && !predicates.hasSwipedStop

    val swipeRevealKey = when {
      displayHintInfo -> options.swipeRevealKey
      else -> null
    }

    return StopUiModel(
      key = StopListKey.Id(stopId),
      lineOne = label(stop.address.line1),
      lineTwo = label(stop.address.line2),
      isFaded = stop.isAttempted(),
      iconTint = AttrColorResolver(
        attrId = uiFormatters.getStopColorAttr(
          stop = stop,
          includeSkipped = true
        )
      ),
      icon = when {
        // END stops always get the end drawable; other stops are blank on an unplanned route and
        // numbered otherwise, with an empty label when stopNumber gives null.
        stop.type == StopType.END -> StopBadge.IconBadge(
          resId = R.drawable.ic_end
        )
        else -> when {
          !route.state.isPlanned -> StopBadge.BlankBadge
          else -> StopBadge.NumberBadge(
            number = stops.stopNumber(stop)?.toString() ?: ""
          )
        }
      },
      attempt = stop.delivery.attempt,
      time = subtitle,
      skippedMessage = stop.skippedReason?.let { skippedReason ->
        when (skippedReason) {
          // The skipped message is null for a stop with no skipped reason, and each reason maps to
          // its own error string.
          SkippedReason.IMPOSSIBLE_TIME_WINDOW -> ResourceString(
            R.string.stops_cant_reach_time_window_error
          )
          SkippedReason.IMPOSSIBLE_NAVIGATION -> ResourceString(
            R.string.stops_skipped_stop_error
          )
        }
      },
      properties = listProperties,
      maxProperties = when {
        // Three or fewer base properties are never capped. Above that, an attempted stop that is
        // not the editable end shows 0 and any other such stop shows 2, while the editable end
        // stop stays uncapped. For example, five base properties on an attempted middle stop give
        // 0.
        baseProperties.properties.size <= 3 -> Int.MAX_VALUE
        !stopIsEndAndRouteEditable -> if (stop.isAttempted()) 0 else 2
        else -> Int.MAX_VALUE
      },
      chips = stopChipFormatter.convertRequiredPropertiesToChips(properties),
      swipeActions = StopSwipeActions(
        start = when {
          // Start stops and routes that are not editable get no start swipe; otherwise an
          // attempted stop offers undo and any other stop offers navigate.
          stop.type == StopType.START -> null
          !route.state.isEditable -> null
          else -> if (stop.isAttempted()) {
            StopStatusStyle.UndoStatus
          } else {
            StopStatusStyle.NavigateStatus
          }
        },
        end = when {
          stop.type == StopType.START -> null
          !route.state.isEditable -> null
          else -> if (stop.isAttempted()) {
            StopStatusStyle.UndoStatus
          } else {
            when {
              // Pickup is checked before waypoint, so a stop that is both a pickup and a waypoint
              // shows the picked-up action.
              stop.isPickup -> StopStatusStyle.PickedUpStatus
              stop.type == StopType.WAYPOINT -> StopStatusStyle.DeliveredStatus
              else -> StopStatusStyle.CompletedStatus
            }
          }
        },
      ),
      lineAboveColor = when {
        // An unplanned route draws no connecting line above the stop; the editable end stop gets
        // the neutral colour and every other stop gets the muted one.
        !route.state.isPlanned -> null
        stopIsEndAndRouteEditable -> StopUiModel.brandNeutralColor
        else -> StopUiModel.brandMutedColor
      },
      lineBelowColor = when {
        showLine && route.state.isPlanned -> StopUiModel.brandMutedColor
        else -> null
      },
      showDot = stopIsEndAndRouteEditable,
      showDeleteButton = isSkippedDueToImpossibleNavigation,
      isSkipped = stop.isSkipped(),
      showDisclosureIcon = !hasSubtitle && !route.state.isPlanned,
      isNextStop = stopIsEndAndRouteEditable,
      swipeRevealKey = swipeRevealKey,
    )
  }

  /**
   * totalStops comes from stopCount(), while validStopCount counts the unattempted entries in the
   * list. The two can differ: with stopCount 3 and 5 unattempted entries, the text uses "3/5" and
   * is highlighted from its start to its length.
   */
  fun formatStopCount(stops: Stops): Suggestion {
    val totalStops = stops.stopCount()
    val validStopCount = stops.list.count { !it.isAttempted() }
    if (validStopCount > totalStops) {
      val countText = "$totalStops/$validStopCount"
      val formatted = when {
        // Both plurals are chosen by totalStops; the remaining variant is used once the stops have
        // started.
        !stops.isStarted() -> application.resources.getQuantityString(
          R.plurals.count_stops,
          totalStops,
          countText
        )
        else -> application.resources.getQuantityString(
          R.plurals.count_stops_remaining,
          totalStops,
          countText
        )
      }
      return Suggestion(formatted, IntRange(0, formatted.length))
    }

    val formatted = application.resources.getQuantityString(
      R.plurals.count_stops,
      totalStops,
      totalStops.toString()
    )
    return Suggestion(formatted, null)
  }
  fun formatStopEta(
    route: Route,
    stops: Stops,
    stop: Stop
  ): String {
    // Offsets of one minute or less are not mentioned, so the ETA shows only the time.
    val threshold = Duration.ofMinutes(1L)
    val plannedArrival = routeEstimator.estimate(route, stops, stop).arrival

    val estimation = routeEstimator.estimate(route, stops, stop)
    // The estimated arrival is checked against the stop's earliest and latest window bounds.
    val timeWindowOffset = routeEstimator.timeWindowChecker.check(
      time = estimation.arrival,
      start = stop.timeWindowEarliest,
      end = stop.timeWindowLatest
    )

    // For example, an arrival 5 minutes before the window opens gives the time followed by the
    // early text in parentheses.
    if (timeWindowOffset is TimeWindowChecker.Result.Early && timeWindowOffset.offset > threshold) {
      val formattedOffset = uiFormatters.formatDuration(timeWindowOffset.offset)
      val earlyText = uiFormatters.formatResource(
        R.string.time_window_x_early,
        formattedOffset
      )
      return "${uiFormatters.formatTime(plannedArrival)} ($earlyText)"
    }

    // Late offsets over the threshold are worded the same way with the late text.
    if (timeWindowOffset is TimeWindowChecker.Result.Late && timeWindowOffset.offset > threshold) {
      val formattedOffset = uiFormatters.formatDuration(timeWindowOffset.offset)
      val lateText = uiFormatters.formatResource(
        R.string.time_window_x_late,
        formattedOffset
      )
      return "${uiFormatters.formatTime(plannedArrival)} ($lateText)"
    }

    // An arrival inside the window, or off by one minute or less, shows the plain time.
    return uiFormatters.formatTime(plannedArrival)
  }

  /** A route being driven can be finished; with stops still pending that finishes it early. */
  fun canFinish(route: Route): Boolean = route.state.isDriving()

  /**
   * Unlike formatEndTime, this returns only the formatted time without the resource wording, or
   * null when there is no end time.
   */
  fun endTime(route: Route): String? = route.endTime?.let { uiFormatters.formatTime(it) }

  /** Done stops over all stops, e.g. "3/12". */
  fun progressChip(stops: Stops): SummaryChip = SummaryChip("${stops.doneCount}/${stops.stopCount()}", null)

  /** The estimated finish as [formatFinishTime] words it; tinted when it highlights a late finish. */
  fun finishChip(route: Route, stops: Stops): SummaryChip = formatFinishTime(route, stops)
    .let { SummaryChip(it.text, if (it.highlight != null) StopListItem.LateTint else null) }

  /** The list row of a stop: its address, number, state and estimated arrival. */
  fun stopItem(stop: Stop, route: Route, stops: Stops, showLine: Boolean, context: ItemContext): StopListItem {
    // The arrival is converted to the device's default zone before formatting, and the time is
    // null when the stop has no arrival. Unlike formatNavigableStop, non-END stops are always
    // numbered, skipped stops are faded and attempted ones are marked done.
    val arrival = stop.arrivalTime
    return StopListItem(
      key = StopListKey.Id(stop.id),
      lineOne = label(stop.address.line1),
      lineTwo = label(stop.address.line2),
      done = stop.isAttempted(),
      iconTint = AttrColorResolver(uiFormatters.getStopColorAttr(stop, includeSkipped = true)),
      icon = if (stop.type == StopType.END) StopIcon.Drawable(R.drawable.ic_end)
        else StopIcon.Number(stops.stopNumber(stop)?.toString() ?: ""),
      time = arrival?.let { uiFormatters.formatTime(it.atZone(org.threeten.bp.ZoneId.systemDefault())) },
      timeTint = if (route.state.isActive()) StopListItem.ActiveTint else null,
      faded = stop.isSkipped(),
      joinedToNext = showLine,
      context = context,
    )
  }
}
