/*
 * Binds a break's detail sheet to the planning view model. A listener built for each view model
 * and break id turns sheet clicks into view model calls keyed by that id. The sheet content is
 * drawn with this listener, the sheet state and a content alpha that defaults to fully opaque.
 */
package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.EditRouteViewModel
import com.veltavik.ui.home.navigate.PageChangeReason
import sheetlistener.BreakDetailSheetListener

/**
 * The open break's details sheet: [BreakDetailSheetContent] for the break, its
 * clicks handed to the planning view model as the stop sheet's are. Nothing in the tree edits a
 * break (no break editor exists), so its edit click, like the title's long click and the property
 * rows (a break's rows carry no action), does nothing.
 */
@Composable
internal fun BreakDetailActions(
    viewModel: EditRouteViewModel,
    details: EditRoutePage.BreakDetails,
    sheetState: DraggableSheetState,
    contentAlpha: () -> Float = { 1f },
) {
    val id = details.id
    // A new listener is made only when the view model or the break id changes, and every callback
    // uses the captured id.
    val listener = remember(viewModel, id) {
        object : BreakDetailSheetListener {
            /**
             * Closing returns to the stops list and is marked as a user page change.
             */
            override fun onCloseClick() = viewModel.page(EditRoutePage.Stops, PageChangeReason.User)
            override fun onTitleLongClick() = Unit
            /**
             * Done and skipped share one call; the successful flag tells them apart.
             */
            override fun onDoneClick() = viewModel.onBreakDoneClick(id, successful = true)
            override fun onSkippedClick() = viewModel.onBreakDoneClick(id, successful = false)
            override fun onUndoClick() = viewModel.onBreakUndoClick(id)
            override fun onEditClick() = Unit
            override fun onDeleteClick() = viewModel.onBreakDeleteClick(id)
            override fun onPropertyClick() = Unit
            override fun onPropertyAction(action: String, category: String) = Unit
        }
    }
    BreakDetailSheetContent(id, contentAlpha, sheetState, listener, Modifier.fillMaxWidth())
}
