/*
 * Turns route domain data into RouteStepUiModel rows for the edit-route step list:
 * formatNavigableStop handles a stop, and createBreakStepModel handles a break or the lack of one.
 * Both work out whether the step is the route's next one, then pick action buttons, trailing icon,
 * marker style and connectors before filling the model. createStepIndicator builds the top and
 * bottom connectors for both. The injected formatters supply text, colours, chips and ETAs, and
 * predicates gate the navigation address. Apart from these collaborators, the class keeps no state
 * between calls.
 */
package com.veltavik.ui.home.editroute.formatter

import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.steps.StepBadge
import com.veltavik.components.stops.details.BreakFormatter
import com.veltavik.components.stops.details.StopChipFormatter
import com.veltavik.components.stops.details.StopChipPlacement
import app.stop.detail.StopPropertiesFactory as StopPropertiesFormatter
import app.stop.detail.StopDetailItem as StopProperty
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.BreakState
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.Stops as RouteSteps
import com.veltavik.core.entity.StopType
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.StepAction
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.editroute.steplist.SkippedUiModel
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import com.eltavo.route_optimiser.R
import app.model.Route
import domain.RouteBreak
import app.model.Stop
import domain.isCurrentStep
import flags.RouteStepPredicates
import formatting.RouteStepFormatter
import markers.StepMarkerStyle
import app.stop.detail.StopProperties as StopPropertyList
import propertylist.isShownIn
import stepmodel.RouteStepUiModel
import stepmodel.StepActions
import stepmodel.StepConnector
import stepoptions.StepFormatOptions
import app.text.TextResource as UiText
import app.text.ResourceString as resourceText
import app.text.label as stringText

class RouteStepUiModelFormatter(
    val uiFormatters: UiFormatters,
    val stopPropertiesFormatter: StopPropertiesFormatter,
    val stopChipFormatter: StopChipFormatter,
    val routeStepFormatter: RouteStepFormatter,
    val breakFormatter: BreakFormatter,
    val predicates: RouteStepPredicates
) {

    /**
     * Builds the row for a stop. An active multi-selection suppresses next-stop emphasis and
     * action buttons. options supply the highlighted, focused and selectable ids, ETAs and the
     * navigation address. isDetailed forces the ALERT icon and suppresses the missing-ETA
     * placeholder. defaultExpanded and defaultLocked only choose the emphasized style of the top
     * and bottom connectors.
     */
    @Suppress("LongMethod")
    fun formatNavigableStop(
        stop: Stop,
        route: Route,
        routeSteps: RouteSteps,
        isFirstRouteStep: Boolean,
        isLastRouteStep: Boolean,
        isInFieldingGroup: Boolean,
        options: StepFormatOptions,
        defaultExpanded: Boolean = false,
        defaultLocked: Boolean = false,
        isDetailed: Boolean = false,
    ): RouteStepUiModel {
        val selection = options.selection
        val isSelectionActive = selection.isActive()
        // True only for the route's next stop, once the route has started and no selection is
        // active. It drives the prominent ETA, unlimited address lines, the coloured top connector
        // and a non-collapsible row.
        val isHabitatHit = stop.id == routeSteps.nextStop()?.id && route.state.isStarted && !isSelectionActive

        val isSelected = stop.id == options.highlightedStepId
        // The chip formatter receives every property, while the chips field keeps only those
        // marked for the stop list.
        val properties = stopPropertiesFormatter.buildProperties(route, routeSteps, stop)
        val listProperties = properties.filter {
            it.isShownIn(StopChipPlacement.StopList)
        }

        val eta = options.etas.etaFor(stop.id)
        val eteFormatted = routeStepFormatter.formatEta(route, stop, eta)

        // Set only on the next stop after navigation has been used at least twice and the address
        // is not hidden. With navigationUseCount at 1, the result is null.
        val navigationAddress = if (
            isHabitatHit &&
            predicates.navigationUseCount >= 2 &&
            !predicates.navigationAddressHidden
        ) {
            options.navigationAddress
        } else null

        // The placeholder flags a missing ETA, except on skipped stops, detailed rows and
        // completed routes.
        val showNoNavigationWarning = eteFormatted == null &&
            !stop.isSkipped() &&
            !isDetailed && !route.state.isCompleted

        val isFocused = stop.id == options.focusedStepId
        val showActions = !selection.isActive()
        val progress = stop.delivery
        val type = stop.type

        // Step actions are hidden while multi-selection is active
        val timeWindow = if (showActions) {
            // The START step, and every step of a route that has not started, gets no buttons.
            if (type != StopType.START && route.state.isStarted) {
                val iconRes = when {
                    type == StopType.END -> StepAction.Finish
                    type == StopType.WAYPOINT && progress.attempt == Attempt.FAILED -> StepAction.Undo
                    else -> StepAction.Navigate
                }

                // The text action is chosen from the attempt first. A failed waypoint gets icon
                // Undo and text Retry, a succeeded waypoint gets icon Navigate and text Undo, and
                // a pending END gets Finish for both.
                val textRes = when {
                    progress.attempt == Attempt.SUCCEEDED -> StepAction.Undo
                    progress.attempt == Attempt.FAILED -> StepAction.Retry
                    type == StopType.WAYPOINT -> StepAction.Deliver
                    else -> StepAction.Finish
                }
                StepActions(iconRes, textRes)
            } else {
                StepActions(null, null)
            }
        } else {
            StepActions(null, null)
        }

        val key = RouteStepListKey.StopKeyId(stop.id)
        // The current step takes the Current marker whatever the stop's own colour is.
        val backgroundColor = when {
            route.isCurrentStep(stop.id, routeSteps) -> StepMarkerStyle.Current
            else -> StepMarkerStyle.Colored(uiFormatters.getStopColorAttr(stop))
        }

        val stepContent = when {
            type == StopType.END -> StepBadge.Icon(R.drawable.ic_end)
            // A numbered label appears only inside a fielding group, and a stop with no number
            // gets an empty label.
            isInFieldingGroup -> StepBadge.Label(routeSteps.stopNumber(stop)?.toString() ?: "")
            else -> StepBadge.Empty
        }
        // Null when the stop has no skipped reason; otherwise each reason maps to its own UI
        // model.
        val skippedUiModel = stop.skippedReason?.let {
            when (it) {
                SkippedReason.IMPOSSIBLE_NAVIGATION -> SkippedUiModel.ImpossibleNavigation
                SkippedReason.IMPOSSIBLE_TIME_WINDOW -> SkippedUiModel.ImpossibleTimeWindow
            }
        }
        val stopChips = stopChipFormatter.formatChips(properties)
        // The highlighted tag appears once the stop has been attempted or while it is the current
        // step.
        val isBreakButtonVisible = stop.isAttempted() || route.isCurrentStep(stop.id, routeSteps)
        val stopAddress = stop.address
        val stopAddressLine = stringText(stopAddress.line1)
        val stopPostcodeLine = stringText(stopAddress.line2)
        // The next stop shows its whole address, an attempted stop gets 0, and every other stop is
        // capped at 3.
        val maxlines = when {
            isHabitatHit -> Int.MAX_VALUE
            stop.isAttempted() -> 0
            else -> 3
        }
        val stepIndicator = when {
            isHabitatHit -> StepConnector.Color.OfStop(uiFormatters.getStopColorAttr(stop))
            else -> StepConnector.Color.Neutral
        }
        // The top connector exists only on the first step and takes the stop's colour when this is
        // the next stop. The bottom connector exists only on the last step and is always neutral.
        val topConnector = createStepIndicator(isFirstRouteStep, defaultExpanded, stepIndicator)
        val bottomConnector = createStepIndicator(isLastRouteStep, defaultLocked, StepConnector.Color.Neutral)
        // isDetailed wins over the attempt state, and each of the three attempts maps to its own
        // icon.
        val icon = when {
            isDetailed -> TrailingStepIcon.ALERT
            else -> when (progress.attempt) {
                Attempt.PENDING -> TrailingStepIcon.PENDING
                Attempt.FAILED -> TrailingStepIcon.FAILED
                Attempt.SUCCEEDED -> TrailingStepIcon.SUCCEEDED
            }
        }
        // The focused flag is dropped during selection, but the focused label is still passed
        // whenever the stop is focused.
        val isCurrentHabitat = isFocused && !isSelectionActive
        val previousHabitat = if (isFocused) options.focusedLabel else null
        // A stop is selectable only while selection is active and options allow it. It counts as
        // selected when its id is already in the selection.
        val isCurrentAwaitingCompletion = selection.isActive() && options.isSelectable(stop.id)
        val isStopLocked = stop.id in selection.selectedIds

        return RouteStepUiModel(
            key = key,
            addressLine = stopAddressLine,
            postcodeLine = stopPostcodeLine,
            hasHighlightedTag = isBreakButtonVisible,
            backgroundColor = backgroundColor,
            stepContent = stepContent,
            etaFormatted = eteFormatted,
            stepIcon = icon,
            chips = listProperties,
            maxAddressLines = maxlines,
            stopChipsData = stopChips,
            showTimeWindow = timeWindow,
            stepIndicatorColor = topConnector,
            notchModel = bottomConnector,
            prominentEta = isHabitatHit,
            skippedReason = skippedUiModel,
            showEtaPlaceholder = showNoNavigationWarning,
            isNextStep = isHabitatHit,
            isHighlighted = isSelected,
            navigationAddress = navigationAddress,
            isFocused = isCurrentHabitat,
            isSelectable = isCurrentAwaitingCompletion,
            isSelected = isStopLocked,
            isCollapsible = !isHabitatHit,
            focusedLabel = previousHabitat
        )
    }

    /**
     * Builds the row for a break, or, when breakData is null, the placeholder row for a route with
     * no optimised break. A null break never counts as the next step, shows no ETA and gets the
     * NoBreak marker. The booleans choose connector styles and the highlighted and emphasized
     * flags, and hasAlert forces the ALERT icon.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun createBreakStepModel(
        route: Route,
        breakData: RouteBreak?,
        routeSteps: RouteSteps,
        isFirstRouteStep: Boolean,
        isLastRouteStep: Boolean,
        showBreakNumber: Boolean = false,
        showStopNumber: Boolean = false,
        highlightWaypoint: Boolean = false,
        hasAlert: Boolean = false,
        isSkippedStep: Boolean = false
    ): RouteStepUiModel {
        val isHabitatHit =
            breakData?.let { it.id == routeSteps.nextStop()?.id && route.state.isStarted } == true
        // Without a break, completion falls back to the route's completion state.
        val isDone: Boolean = breakData?.isCompleted ?: route.state.isCompleted
        // && binds before ||, so any alert sets this flag; otherwise it needs a done, non-null
        // break. For example, no alert and a null break on a completed route gives false.
        val isPastRouteEnd = isDone && breakData != null || hasAlert
        val canUnscheduleBreak = !isPastRouteEnd

        // Notes become the only chip, and only when present and not blank; otherwise the list is
        // empty.
        val rule = StopPropertyList(buildList {
            breakData?.notes?.let { if (!it.isBlank()) add(StopProperty.Notes(it)) }
        })

        val key: RouteStepListKey
        val addressLine: UiText
        val descriptionLine: UiText

        // Key and texts come from the break when one exists; otherwise the row uses fixed no-break
        // resources and the shared Break key.
        if (breakData != null) {
            key = RouteStepListKey.BreakKeyId(breakData.id)
            addressLine = resourceText(R.string.break_in_route_title)
            descriptionLine = if (isDone) {
                breakFormatter.formatCompleted(breakData)
            } else {
                breakFormatter.formatUpcoming(breakData)
            }
        } else {
            key = RouteStepListKey.Break
            addressLine = resourceText(R.string.no_break_in_optimized_route_title)
            descriptionLine = resourceText(R.string.no_break_in_optimized_route_description)
        }

        // An alert wins. The FAILED and SUCCEEDED icons need both isDone and the matching break
        // state, so a null break ends at PENDING unless alerted.
        val icon = when {
            hasAlert -> TrailingStepIcon.ALERT
            isDone && breakData?.state == BreakState.SKIPPED -> TrailingStepIcon.FAILED
            isDone && breakData?.state == BreakState.DONE -> TrailingStepIcon.SUCCEEDED
            else -> TrailingStepIcon.PENDING
        }

        // A row is editable on a started route unless the break is locked, and the no-break row
        // counts as editable.
        val isEditable = route.state.isStarted && (breakData == null || !breakData.isLocked())

        // A break that has not started offers StartBreak and SkipBreak. A started break, or the
        // no-break row, offers Undo in both slots. Rows that are not editable get no buttons.
        val buttons =
            if (isEditable) StepActions(
                if (breakData != null && !breakData.isStarted()) {
                    StepAction.StartBreak
                } else {
                    StepAction.Undo
                },
                if (breakData != null && !breakData.isStarted()) {
                    StepAction.SkipBreak
                } else {
                    StepAction.Undo
                }
            ) else StepActions(
                null, null
            )

        val habitatModel = route.state.isStarted && breakData != null &&
            breakData.isStarted()
        // Time shows only for a past or alerted break and is formatted from the break's time; it
        // is null when there is no break.
        val etaFormatted =
            if (isPastRouteEnd) breakData?.let { uiFormatters.formatTime(it.time) } else null
        val backgroundColor = if (breakData == null)
            StepMarkerStyle.NoBreak
        else if (route.isCurrentStep(breakData.id, routeSteps))
            StepMarkerStyle.Current
        else
            StepMarkerStyle.Break
        val stepContentDrawable = StepBadge.Icon(R.drawable.ic_coffee_fill)
        // The top connector is Highlighted for the next break. showStopNumber and
        // highlightWaypoint select the emphasized style for the top and bottom connectors.
        val stepIndicatorStart = createStepIndicator(
            isFirstRouteStep,
            showStopNumber,
            if (isHabitatHit) StepConnector.Color.Highlighted else StepConnector.Color.Neutral
        )
        val stepIndicatorEnd = createStepIndicator(
            isLastRouteStep,
            highlightWaypoint,
            StepConnector.Color.Neutral
        )

        return RouteStepUiModel(
            key = key,
            addressLine = addressLine,
            postcodeLine = descriptionLine,
            hasHighlightedTag = habitatModel,
            backgroundColor = backgroundColor,
            stepContent = stepContentDrawable,
            etaFormatted = etaFormatted,
            stepIcon = icon,
            chips = rule,
            showTimeWindow = buttons,
            stepIndicatorColor = stepIndicatorStart,
            notchModel = stepIndicatorEnd,
            prominentEta = isHabitatHit,
            showEtaPlaceholder = canUnscheduleBreak,
            isNextStep = isHabitatHit,
            isHighlighted = isSkippedStep,
            isEmphasized = showBreakNumber
        )
    }

    /**
     * Returns null when isStartNode is false, so a connector appears only where the caller passes
     * true. isWaypoint then picks Emphasized over Regular, both in the given colour; for example,
     * (true, false, Neutral) gives Regular(Neutral).
     */
    fun createStepIndicator(
        isStartNode: Boolean,
        isWaypoint: Boolean,
        color: StepConnector.Color,
    ): StepConnector? {
        return if (!isStartNode) {
            null
        } else {
            if (isWaypoint) {
                StepConnector.Emphasized(
                    color = color
                )
            } else {
                StepConnector.Regular(
                    color = color
                )
            }
        }
    }
}
