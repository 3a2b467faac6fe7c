/*
 * A dialog for editing a duration setting. It starts from durationProvider's value and keeps the
 * field's edits in a local var. When Set is pressed or the field calls submit, a non-zero duration
 * goes to onDurationChanged and the dialog closes. Cancel closes it without calling anything.
 */
package com.veltavik.components.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.eltavo.route_optimiser.R
import com.veltavik.components.dialog.ComposeDialog
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalTypography
import org.threeten.bp.Duration

/**
 * The duration preference's dialog: [DurationInputField] under the preference's title. Set hands
 * the typed duration on; an empty or zero duration, which the field reports as none, is not taken.
 */
internal class DurationInputPreferenceDialog(
  context: Context,
  private val title: String,
  durationProvider: () -> Duration,
  private val defaultDuration: Duration,
  private val onDurationChanged: (Duration) -> Unit,
) : ComposeDialog<DurationInputPreferenceDialog>(context) {

  /**
   * durationProvider is read only once, when the dialog is built. The value is null while the
   * field holds no duration. It is a plain var, so assigning it does not recompose Content.
   */
  private var duration: Duration? = durationProvider()

  private fun submit() {
    // A null or zero duration stops here, with no callback and the dialog left open. For example,
    // a typed 0 minutes keeps the dialog showing.
    duration?.takeIf { !it.isZero }?.let {
      onDurationChanged(it)
      dismiss()
    }
  }

  @Composable
  override fun Content() {
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
      Text(title, style = LocalTypography.current.styles.heading)
      // Edits come back through the lambda into duration. submit is passed in so the field can
      // trigger the same path as the Set button.
      DurationInputField(duration, defaultDuration, { duration = it }, ::submit, Modifier.fillMaxWidth())
      Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // cancel() runs the dialog's cancel listener, if one is set, before dismissing.
        CircuitLabelButton(onClick = { cancel() }, text = stringResource(R.string.cancel), style = ButtonStyle.secondary())
        CircuitLabelButton(onClick = ::submit, text = stringResource(R.string.set))
      }
    }
  }
}
