/*
 * Builds the access-instructions sheet from a header with Cancel and Done, a divider, a capped
 * text field, and a limit message that animates in when the text is full. The field's text lives
 * in local state seeded from the incoming instructions. The sheet reports back only through
 * onComplete.
 */
package com.veltavik.ui.dialogs.accessinstructions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.inputs.TextField
import dialogstate.InstructionsState

/** The most characters a stop's access instructions hold. */
internal const val ACCESS_INSTRUCTIONS_LIMIT = 250

/**
 * The access-instructions sheet: a text field holding at most [ACCESS_INSTRUCTIONS_LIMIT]
 * characters (with a message once it is full). Done hands the trimmed text on with true; Cancel
 * hands the instructions it opened with on with false. Done is enabled only when
 * [InstructionsState.showConfirm].
 */
@Composable
fun AccessInstructionsContent(
  state: InstructionsState,
  onComplete: (String, Boolean) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Keyed on the incoming instructions, so new instructions from state reset the field. The cursor
  // starts at the end of the text.
  var value by remember(state.instructions) {
    mutableStateOf(TextFieldValue(state.instructions, TextRange(state.instructions.length)))
  }
  Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // Done trims only the text it hands on, not the field. Cancel ignores any edits.
    sheetHeaderWithDoneButton(
      text = stringResource(R.string.access_instructions_title),
      onDone = { onComplete(value.text.trim(), true) },
      onLeftClick = { onComplete(state.instructions, false) },
      doneEnabled = state.showConfirm,
      leftText = R.string.cancel,
    )
    CircuitDivider()
    // An edit that would go past the limit is dropped whole, so a paste that overflows leaves the
    // previous text rather than a truncated one.
    TextField(
      value = value,
      onValueChange = { if (it.text.length <= ACCESS_INSTRUCTIONS_LIMIT) value = it },
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      placeholder = stringResource(R.string.access_instructions_placeholder),
      keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
      maxLines = 5,
    )
    // Shown once the text reaches exactly the limit, since longer edits are rejected. Example: at
    // 250 characters it appears, and at 249 it hides.
    AnimatedVisibility(visible = value.text.length >= ACCESS_INSTRUCTIONS_LIMIT, content = instructionsLimitLambda)
  }
}
