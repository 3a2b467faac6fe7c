/*
 * Shows a bottom-sheet dialog that introduces package identification: an illustration, a header
 * with title and subtitle, the HowItWorksList between two dividers, then an enable button and a
 * skip text button. The dialog does not act on either choice itself. Each button passes the dialog
 * to the matching callback from the caller, which decides what happens, including dismissal.
 */
package com.veltavik.ui.dialogs.package_id

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.dialog.ComposeBottomSheetDialog
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle

/**
 * Both callbacks receive this dialog instance so the caller can dismiss it, since nothing in this
 * class dismisses it.
 */
class PackageLabelIntroductionDialog(
  context: Context,
  private val onEnable: (Dialog) -> Unit,
  private val onSkip: (Dialog) -> Unit
) : ComposeBottomSheetDialog(context) {

  @Composable
  override fun Content() {
    // navigationBarsPadding keeps the bottom buttons above the system navigation bar.
    Column(
      modifier = Modifier.navigationBarsPadding(),
      verticalArrangement = Arrangement.Top,
    ) {
      Illustration()
      Header(
        title = stringResource(R.string.package_identification_title),
        subtitle = stringResource(R.string.package_id_introduction_title),
      )

      CircuitDivider()
      HowItWorksList()
      CircuitDivider()

      // The button column is padded 24dp on the sides and top but only 16dp at the bottom.
      Column(
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
      ) {
        // The label this@PackageLabelIntroductionDialog is needed because a plain this inside the
        // Column lambda would refer to the column scope.
        CircuitLabelButton(
          onClick = { onEnable(this@PackageLabelIntroductionDialog) },
          modifier = Modifier.fillMaxWidth(),
          text = stringResource(R.string.package_id_enable_button),
          size = ButtonSize.large,
        )

        // Skip is a smaller, text-style button placed 8dp below the enable button.
        CircuitLabelButton(
          onClick = { onSkip(this@PackageLabelIntroductionDialog) },
          modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
          text = stringResource(R.string.skip),
          size = ButtonSize.medium,
          style = ButtonStyle.textButton(),
        )
      }
    }
  }
}
