/*
 * Shows a package-count entry sheet whose text lives in local state, seeded once from value and
 * overwritten by each item of valueUpdates. Typed and pushed counts both reach the caller through
 * onValueChange. The Done button and the keyboard's done action both call onComplete.
 */
package com.veltavik.ui.dialogs.packagecount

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import kotlinx.coroutines.flow.Flow

/**
 * The package-count sheet: a number field starting from [value] and following [valueUpdates]
 * (for example counts scanned meanwhile), with cancel ([onDismiss]) and done ([onComplete]).
 * Each edit reports the typed count, or null when the field is empty.
 */
@Composable
fun PackageCountContent(
  value: Int?,
  valueUpdates: Flow<Int?>,
  onValueChange: (Int?) -> Unit,
  onComplete: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Remembered without a key, so later changes to value are not picked up; after the first
  // composition, only valueUpdates moves the text.
  var text by remember { mutableStateOf(value?.toString().orEmpty()) }
  // Collection restarts when a different flow is passed. A null update empties the field and
  // reports null.
  LaunchedEffect(valueUpdates) {
    valueUpdates.collect { update ->
      text = update?.toString().orEmpty()
      onValueChange(update)
    }
  }
  Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Text(stringResource(R.string.stop_package_count))
    // Non-digits are stripped and at most four digits kept, so the count runs from 0 to 9999.
    // Example: typing 12a345 leaves 1234 and reports 1234, and clearing the field reports null.
    OutlinedTextField(
      value = text,
      onValueChange = { typed ->
        val digits = typed.filter(Char::isDigit).take(4)
        text = digits
        onValueChange(digits.toIntOrNull())
      },
      singleLine = true,
      keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { onComplete() }),
      modifier = Modifier.fillMaxWidth(),
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      CircuitLabelButton(
        onClick = onDismiss,
        label = stringResource(R.string.cancel),
        style = ButtonStyle.secondary(),
        modifier = Modifier.weight(1f),
      )
      CircuitLabelButton(
        onClick = onComplete,
        label = stringResource(R.string.done),
        modifier = Modifier.weight(1f),
      )
    }
  }
}
