/*
 * Shows an editable minutes field for a stop's time at stop and reports each edit upward as a
 * Duration, while the caller keeps the saved value. The text is local Compose state seeded once
 * from the initial duration. The two buttons and the keyboard action only invoke callbacks and
 * never read that text themselves.
 */
package com.veltavik.ui.dialogs.timeatstop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import app.ui.button.ButtonStyle
import org.threeten.bp.Duration

/**
 * The time-at-stop sheet: a minutes field that starts from [initialDuration] (empty when there is
 * none, showing [defaultDuration] as the hint). Every edit reports the typed duration, or null when
 * the field is empty. Done (and the keyboard's done) closes it with the typed value ([onCancel], as
 * the dialog names it); clear goes back to the default ([onConfirm], which the dialog reports as
 * null).
 */
@Composable
fun TimeAtStopSheet(
  initialDuration: Duration?,
  defaultDuration: Duration,
  onDurationChanged: (Duration?) -> Unit,
  onCancel: () -> Unit,
  onConfirm: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Seeded once, with no remember key, so a later initialDuration does not reset what was typed.
  // toMinutes truncates, so 150 seconds shows as 2, and null shows an empty field.
  var minutes by remember { mutableStateOf(initialDuration?.toMinutes()?.toString().orEmpty()) }
  Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(stringResource(R.string.edit_time_at_stop_title))
    // Non-digits are dropped and only the first four digits are kept, so pasting 1a2 gives 12 and
    // the value tops out at 9999 minutes. An empty field reports null and leaves the default
    // placeholder showing.
    OutlinedTextField(
      value = minutes,
      onValueChange = { text ->
        val digits = text.filter(Char::isDigit).take(4)
        minutes = digits
        onDurationChanged(digits.toLongOrNull()?.let(Duration::ofMinutes))
      },
      label = { Text(stringResource(R.string.minutes_selection_title)) },
      placeholder = { Text(defaultDuration.toMinutes().toString()) },
      singleLine = true,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { onCancel() }),
      modifier = Modifier.fillMaxWidth(),
    )
    // Each button takes weight 1, so they split the row equally, with clear on the left in the
    // secondary style.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      CircuitLabelButton(
        onClick = onConfirm,
        label = stringResource(R.string.clear_button_title),
        style = ButtonStyle.secondary(),
        modifier = Modifier.weight(1f),
      )
      CircuitLabelButton(
        onClick = onCancel,
        label = stringResource(R.string.done),
        modifier = Modifier.weight(1f),
      )
    }
  }
}
