/*
 * Keeps the typed code and a not-found flag as remembered state, and runs the suspend check in a
 * coroutine scope tied to the composition. Both the keyboard's search action and the check button
 * call the same check lambda. The result either dismisses the dialog or sets the flag, and the
 * next keystroke clears the flag again.
 */
package com.veltavik.ui.scanner.components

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.AppTheme
import com.veltavik.ui.scanner.CheckManualBarcodeResult
import kotlinx.coroutines.launch

/**
 * The barcode input dialog's content: a field for the code, checked with [onCheckCode]. A code that
 * a stop carries closes the dialog (the scanner's sheet lists the stops); an unknown one says so
 * and offers to add the stop by hand.
 */
@Composable
fun CircuitAlertDialog(
  onDismissRequest: () -> Unit,
  onAddStopManuallyClick: () -> Unit,
  onCheckCode: suspend (String) -> CheckManualBarcodeResult,
  modifier: Modifier = Modifier,
) {
  // This scope is cancelled when the dialog leaves the composition, which drops any check still
  // running.
  val scope = rememberCoroutineScope()
  // Both values are lost when the dialog leaves the composition, because remember does not survive
  // configuration changes.
  var code by remember { mutableStateOf("") }
  var notFound by remember { mutableStateOf(false) }
  // Each call launches a new coroutine, so repeated taps start separate checks. The code is read
  // when the launched coroutine calls onCheckCode.
  val check: () -> Unit = {
    scope.launch {
      // An empty code is passed on unchanged, since there is no check for it here.
      when (onCheckCode(code)) {
        // A found code only closes the dialog, and no stop is reported back from here.
        CheckManualBarcodeResult.Found -> onDismissRequest()
        CheckManualBarcodeResult.NotFound -> notFound = true
      }
    }
  }
  Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(stringResource(R.string.label_scanner_type_code), style = AppTheme.typography.heading.medium)
    // Any edit hides the not-found message, because that message described the previous code.
    OutlinedTextField(
      value = code,
      onValueChange = {
        code = it
        notFound = false
      },
      singleLine = true,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(onSearch = { check() }),
      modifier = Modifier.fillMaxWidth(),
    )
    // Shown only after a check has returned NotFound and before the next edit.
    if (notFound) {
      Text(stringResource(R.string.camera_scan_no_stop_found_title), style = AppTheme.typography.body.medium)
      Text(stringResource(R.string.camera_scan_no_stop_found_body), style = AppTheme.typography.body.regular)
      // The manual add is reported before the dismissal, so the caller hears about it first.
      CircuitLabelButton(
        onClick = {
          onAddStopManuallyClick()
          onDismissRequest()
        },
        label = stringResource(R.string.camera_scan_add_stop_manually_button),
        style = ButtonStyle.secondary(),
        modifier = Modifier.fillMaxWidth(),
      )
    }
    // Cancel and check share the row evenly, with a weight of 1 each.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      CircuitLabelButton(
        onClick = onDismissRequest,
        label = stringResource(R.string.cancel),
        style = ButtonStyle.secondary(),
        modifier = Modifier.weight(1f),
      )
      // The check can run even when the field is empty.
      CircuitLabelButton(
        onClick = check,
        label = stringResource(R.string.label_scanner_check_code),
        modifier = Modifier.weight(1f),
      )
    }
  }
}
