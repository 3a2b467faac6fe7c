/*
 * Shows a duration entry field in a dialog, inside a column with the dialog's horizontal padding.
 * Edits go to onValueChange, and pressing Enter calls onDoneClick.
 */
package com.veltavik.components.dialog.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltavik.components.settings.DurationInputField
import dialog.DialogDimens
import org.threeten.bp.Duration

@Composable
fun CircuitAlertDialogDurationInput(
  durationValue: Duration?,
  defaultDurationValue: Duration?,
  onValueChange: (Duration) -> Unit,
  onDoneClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val padding = DialogDimens.ButtonPadding
  Column(
    modifier = modifier
      .padding(horizontal = DialogDimens.HorizontalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // A null defaultDurationValue becomes Duration.ZERO, so the field always gets a non-null
    // default. durationValue is passed through as given and may still be null.
    DurationInputField(
      durationValue = durationValue,
      defaultDurationValue = defaultDurationValue ?: Duration.ZERO,
      onDurationValueChanged = onValueChange,
      onEnterPressed = onDoneClick,
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
