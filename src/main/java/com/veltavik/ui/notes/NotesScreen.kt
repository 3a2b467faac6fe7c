/*
 * Shows a full-screen notes editor for one stop and saves the notes before closing. The screen
 * gets a view model keyed and given args from the same stopId. The text field shows the view
 * model's notesState and sends each edit to onNotesChanged. Pressing system back or the Done
 * button does the same thing: it launches saveNotes and then calls onCloseRequest. Focus moves to
 * the field once, after the initial delay.
 */
package com.veltavik.ui.notes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.base.CircuitAppBar
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.inputs.TextField
import com.veltavik.kit.ui.viewmodel.toBundle
import com.veltavik.ui.base.circuitViewModelScoped
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.launch
import util.awaitBeforeFocus

@Composable
fun NotesScreen(
  stopId: StopId,
  onCloseRequest: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val entryKey = stopId.id
  val args = toBundle(NotesEditorArgs(stopId))

  // The key and the bundled NotesEditorArgs both come from the same stopId, so each stop's editor
  // is tied to that stop's identity.
  val viewModel = circuitViewModelScoped<NotesViewModel>(
    key = entryKey,
    args = args,
  )

  val scope = rememberCoroutineScope()
  val requester = remember { FocusRequester() }
  // The Unit key runs this effect once when the screen enters composition, not on every
  // recomposition. The focus request waits until awaitBeforeFocus returns.
  LaunchedEffect(Unit) {
    awaitBeforeFocus()
    requester.requestFocus()
  }

  // onCloseRequest is called only after saveNotes returns, so the screen never closes before the
  // save is done. The Done button below uses the same sequence, so change both together.
  BackHandler {
    scope.launch {
      viewModel.saveNotes()
      onCloseRequest()
    }
  }

  BreakpointLayout(modifier) { breakpoint ->
    CircuitSurface {
      // verticalScroll comes before the system bar and IME padding, so those insets pad the
      // scrolled content rather than the scroll container.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .systemBarsPadding()
          .imePadding(),
        verticalArrangement = Arrangement.Top
      ) {
        CircuitAppBar(
          title = { EditNotesTitle() },
          actions = {
            CircuitLabelButton(
              onClick = {
                scope.launch {
                  viewModel.saveNotes()
                  onCloseRequest()
                }
              },
              text = stringResource(R.string.done),
              style = ButtonStyle.textButton()
            )
          }
        )
        CircuitDivider()
        // maxLines is Int.MAX_VALUE, so the field grows with its text instead of stopping at a
        // fixed line count.
        TextField(
          value = viewModel.notesState,
          onValueChange = viewModel::onNotesChanged,
          modifier = Modifier
            .padding(16.dp)
            // Only the breakpoint at ordinal 1 leaves the field without a weight
            .then(if (breakpoint.ordinal == 1) Modifier else Modifier.weight(1f)),
          focusRequester = requester,
          placeholder = stringResource(R.string.stop_sheet_add_notes_placeholder),
          keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
          verticalAlignment = Alignment.Top,
          maxLines = Int.MAX_VALUE,
          contentPadding = PaddingValues(16.dp, 16.dp),
        )
      }
    }
  }
}
