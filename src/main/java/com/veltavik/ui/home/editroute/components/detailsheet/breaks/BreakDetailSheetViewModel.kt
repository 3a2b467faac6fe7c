package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stop.detail.ChipDescription
import app.text.label
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.components.stops.details.BreakFormatter
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.domain.interactors.MarkBreakAsDone
import com.veltavik.domain.interactors.UpdateBreakAndResetRoute
import com.veltavik.kit.ui.viewmodel.requireArgs
import com.veltavik.ui.home.editroute.components.detailsheet.BreakUndoType
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepInfoBadge
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel
import constraints.Constraint
import constraints.ConstraintSet
import domain.RouteBreak
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repositories.BreakRepository
import sheetmodel.BreakDetailSheetUiModel
import sheetmodel.BreakUndoAction
import sheetmodel.BreakUndoState
import stopproperties.RouteStepSheetProperties

/**
 * The state of one break's detail sheet, read from the break repository: its length, window and
 * notes, and, once it is taken or skipped, its badge and the undo that puts it back ahead. Taking,
 * skipping and undoing write the break through the first commit's break interactors.
 */
class BreakDetailSheetViewModel(
    handle: SavedStateHandle,
    breakRepository: BreakRepository,
    private val markBreakAsDone: MarkBreakAsDone,
    private val updateBreakAndResetRoute: UpdateBreakAndResetRoute,
    private val application: Application,
    private val uiFormatters: UiFormatters,
) : ViewModel() {
    val breakId: BreakId = handle.requireArgs<BreakDetailSheetArgs>().breakId

    private val breakFormatter = BreakFormatter(uiFormatters)

    val uiModel: StateFlow<BreakDetailSheetUiModel> = breakRepository.observeBreak(breakId)
        .map(::toUiModel)
        .stateIn(viewModelScope, SharingStarted.Eagerly, BreakDetailSheetUiModel())

    fun onDoneClick() = complete(successful = true)

    fun onSkippedClick() = complete(successful = false)

    /** Puts a taken or skipped break back ahead. */
    fun onUndoClick() {
        viewModelScope.launch {
            updateBreakAndResetRoute(breakId, ConstraintSet(Constraint.StateChange(BreakState.PENDING, null)))
        }
    }

    private fun complete(successful: Boolean) {
        viewModelScope.launch { markBreakAsDone(breakId, successful, TrackedViaType.IN_APP) }
    }

    private fun toUiModel(routeBreak: RouteBreak): BreakDetailSheetUiModel {
        val undoType = when (routeBreak.state) {
            BreakState.DONE -> BreakUndoType.DONE
            BreakState.SKIPPED -> BreakUndoType.SKIPPED
            BreakState.PENDING -> null
        }
        val length = ChipDescription.DurationChip(label(uiFormatters.formatDuration(routeBreak.duration)))
        val window = if (routeBreak.windowStart != null || routeBreak.windowEnd != null) {
            ChipDescription.TimeWindowChip(label(uiFormatters.formatTimeWindow(routeBreak.windowStart, routeBreak.windowEnd)))
        } else {
            null
        }
        val notes = routeBreak.notes?.takeUnless { it.isBlank() }
        val properties = listOfNotNull(
            RouteStepSheetPropertyUiModel(
                icon = R.drawable.clock,
                style = RouteStepSheetPropertyUiModel.Style.Default,
                value = RouteStepSheetPropertyUiModel.Value.Single(breakFormatter.formatUpcoming(routeBreak)),
            ),
            notes?.let {
                RouteStepSheetPropertyUiModel(
                    icon = R.drawable.note,
                    style = RouteStepSheetPropertyUiModel.Style.Default,
                    value = RouteStepSheetPropertyUiModel.Value.Single(label(it)),
                )
            },
        )
        return BreakDetailSheetUiModel(
            undoState = BreakUndoState(
                stopActionCountdown = undoType?.let {
                    BreakUndoAction(it, breakFormatter.formatUpcoming(routeBreak).resolve(application))
                },
            ),
            infoBadge = when (undoType) {
                BreakUndoType.DONE -> RouteStepInfoBadge.BREAK_DONE
                BreakUndoType.SKIPPED -> RouteStepInfoBadge.BREAK_SKIPPED
                null -> null
            },
            primaryChips = listOfNotNull(length, window, if (notes != null) ChipDescription.NoteChip else null),
            secondaryChips = listOf(length),
            properties = RouteStepSheetProperties(stopProperties = properties, disabled = routeBreak.isLocked()),
        )
    }
}
