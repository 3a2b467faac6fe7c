/*
 * A flat row model for the step list, built from a formatted step by the companion's of. of copies
 * most fields across, works out done from the trailing icon, and turns two connector models into
 * StopTimeWindow values. The many flags default to off, and the nested SwipeActions and Status
 * default to empty. A row built directly therefore shows plain, with no swipes or statuses.
 */
package routestep

import app.stop.detail.ChipDescription
import app.text.TextResource
import com.veltavik.components.steps.StepBadge
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.StepAction
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.SwipeActionUiModel
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.editroute.steplist.SkippedUiModel
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import markers.StepMarkerStyle
import routelist.RouteStepItem
import stepmodel.RouteStepUiModel

/**
 * A step of the list as its row ([com.veltavik.ui.home.editroute.components.mainsheet.steplist.DefaultStepListItem])
 * shows it: a stop or a break. Built from the formatter's [RouteStepUiModel] by [of].
 */
data class StopItem(
    override val key: RouteStepListKey,
    val title: TextResource,
    val subtitle: TextResource?,
    /** The time under the address (the arrival); [subtitleOverride] takes its place when set. */
    val label: String?,
    val subtitleOverride: String? = null,
    val cardIcon: StepBadge,
    val tint: StepMarkerStyle,
    val trailingIcon: TrailingStepIcon,
    val chips: List<ChipDescription> = emptyList(),
    val startTimeWindow: StopTimeWindow? = null,
    val endTimeWindow: StopTimeWindow? = null,
    val isDone: Boolean = false,
    val isMuted: Boolean = false,
    val isChecked: Boolean = false,
    val isEnabled: Boolean = false,
    val isHighlighted: Boolean = false,
    val accent: Boolean = false,
    val position: Int = 0,
    val isNavigable: Boolean = false,
    val isNextUp: Boolean = false,
    val isActive: Boolean = false,
    val showBadge: Boolean = false,
    val showDividerLine: Boolean = false,
    val showEndDot: Boolean = false,
    val swipeActions: SwipeActions = SwipeActions(null, null),
    val status: Status = Status(null, null),
    val swipeHintKey: String? = null,
    /** Why the optimisation left the stop out, if it did; its row then says so. */
    val skipped: SkippedUiModel? = null,
) : RouteStepItem {

    /** The swipe actions behind the row: sliding right shows [startAction], left [endAction]. */
    data class SwipeActions(val startAction: SwipeActionUiModel?, val endAction: SwipeActionUiModel?)

    /** A status shown at either side of the row in place of its swipe; the connector then stays straight. */
    data class Status(val leading: TextResource?, val trailing: TextResource?)

    /**
     * position and isLast come from the caller's place in the list; isLast only hides the divider
     * line below the row.
     */
    companion object {
        /**
         * The row of a formatted step at [position] in the list. A stop ([navigable]) that is still
         * pending shows the navigate mark; one whose text action completes it (Deliver, Finish) is
         * swiped done. A done step is muted.
         */
        fun of(step: RouteStepUiModel, position: Int, isLast: Boolean, navigable: Boolean): StopItem {
            // Any trailing icon other than PENDING and ALERT counts as done. An ALERT step
            // therefore gives done false: it stays unmuted and, when navigable, keeps the navigate
            // mark.
            val done = step.stepIcon != TrailingStepIcon.PENDING && step.stepIcon != TrailingStepIcon.ALERT
            // The two time-window fields come from stepIndicatorColor and notchModel through
            // StopTimeWindow.of, and they stay null when those are absent. subtitleOverride,
            // status, swipeHintKey and showEndDot keep their defaults, and every row but the last
            // draws its divider line.
            return StopItem(
                key = step.key,
                title = step.addressLine,
                subtitle = step.postcodeLine,
                label = step.etaFormatted,
                subtitleOverride = null,
                cardIcon = step.stepContent,
                tint = step.backgroundColor,
                trailingIcon = step.stepIcon,
                chips = step.stopChipsData,
                startTimeWindow = step.stepIndicatorColor?.let(StopTimeWindow::of),
                endTimeWindow = step.notchModel?.let(StopTimeWindow::of),
                isDone = done,
                isMuted = done,
                isChecked = step.isSelected,
                isEnabled = step.isSelectable,
                isHighlighted = step.isHighlighted,
                accent = step.isEmphasized,
                position = position,
                isNavigable = navigable && !done,
                skipped = step.skippedReason,
                isNextUp = step.isNextStep,
                isActive = step.hasHighlightedTag,
                showBadge = step.isFocused,
                showDividerLine = !isLast,
                swipeActions = when (step.showTimeWindow.text) {
                    // Only a Deliver or Finish text action gets a swipe, a complete action on the
                    // start side; every other action gets none, and the end side is always empty.
                    StepAction.Deliver, StepAction.Finish -> SwipeActions(SwipeActionUiModel.CompleteStep, null)
                    else -> SwipeActions(null, null)
                },
            )
        }
    }
}
