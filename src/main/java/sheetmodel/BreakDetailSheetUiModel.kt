package sheetmodel

import app.stop.detail.ChipDescription
import com.veltavik.ui.home.editroute.components.detailsheet.BreakUndoType
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepInfoBadge
import stopproperties.RouteStepSheetProperties

/** What a break's detail sheet shows. */
data class BreakDetailSheetUiModel(
    val undoState: BreakUndoState = BreakUndoState(),
    val infoBadge: RouteStepInfoBadge? = null,
    val primaryChips: List<ChipDescription> = emptyList(),
    val secondaryChips: List<ChipDescription> = emptyList(),
    val properties: RouteStepSheetProperties = RouteStepSheetProperties(),
)

/** The undo the sheet offers: none while the break is ahead ([stopActionCountdown] null). */
data class BreakUndoState(val stopActionCountdown: BreakUndoAction? = null)

/** Undo of a taken or skipped break, with the line that says what it reverts. */
data class BreakUndoAction(val breakUndoType: BreakUndoType, val undoDescription: String)
