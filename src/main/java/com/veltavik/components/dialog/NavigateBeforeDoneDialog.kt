/*
 * Builds a dialog whose header is a Compose illustration of two numbered steps, each showing a
 * non-clickable button next to a description string. The init block sets the title and positive
 * button, then wraps HeaderImage in a ComposeView under ThemeContent and installs it as the
 * header. HeaderImage stacks two HeaderImageRow calls, passing each its button as a composable
 * slot. styleButton copies the enabled colors into the disabled ones, so the disabled buttons keep
 * their enabled look.
 */
package com.veltavik.components.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Navigation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veltavik.components.R
import com.veltavik.components.compose.attachLifecycleOwners
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.ButtonColors
import com.veltavik.kit.compose.buttons.ButtonLayout
import com.veltavik.kit.compose.buttons.ButtonSize
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.resourceIcon
import com.veltavik.kit.compose.buttons.vectorIcon
import com.veltavik.kit.compose.theme.CircuitTheme
import com.veltavik.kit.compose.theme.ThemeContent
import com.veltavik.kit.ui.dialog.CircuitDialog

class NavigateBeforeDoneDialog(context: Context) : CircuitDialog(context) {

  /**
   * Title and button take resource ids, so their text follows the device locale like the header's
   * strings.
   */
  init {
    setTitleText(R.string.navigate_before_done_dialog_title)
    setPositiveButton(R.string.navigate_before_done_dialog_button)

    // MATCH_PARENT width with WRAP_CONTENT height lets the header span the dialog while its height
    // follows the composed column.
    val headerView = ComposeView(context).apply {
      layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      setContent { ThemeContent { HeaderImage() } }
    }
    // A ComposeView composes only when lifecycle owners are present in its view tree, so this call
    // on the dialog itself comes before the header view is handed over.
    attachLifecycleOwners()
    setHeaderView(headerView)
  }

  @Composable
  private fun HeaderImage() {
    // The surface sets contentColor, so the step numbers and descriptions pick up the secondary
    // strong color without their own color argument.
    CircuitSurface(
      modifier = Modifier.fillMaxWidth(),
      background = CircuitTheme.colors.surface.primary.base,
      contentColor = CircuitTheme.colors.content.secondary.strong,
      content = {
        Column(
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Step one shows the primary-styled navigate button with the navigation vector icon;
          // onClick is empty and enabled is false, so it cannot be tapped.
          HeaderImageRow(
            title = "1.",
            description = stringResource(R.string.stop_settings_navigation_item_zone_entry_after_expanding_stop_navigation)
          ) {
            CircuitButton(
              onClick = {},
              text = stringResource(id = R.string.navigate),
              icon = vectorIcon(Icons.Default.Navigation),
              enabled = false,
              size = ButtonSize.small(),
              colors = styleButton(ButtonColors.primary()),
              iconSize = 20.dp,
              textStyle = CircuitTheme.typography.body.bold.copy(fontSize = 12.sp),
              contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
              layout = ButtonLayout.Horizontal(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
              )
            )
          }
          // The gap works out to 16 / 4 * 3 = 12 dp between the two rows.
          Spacer(Modifier.height(16.dp / 4 * 3))
          HeaderImageRow(
            title = "2.",
            description = stringResource(R.string.stop_settings_navigation_item_zone_entry_steps)
          ) {
            // Step two inverts the secondary button: its background takes the content color and
            // its text takes the secondary surface color, with the border unspecified.
            val onSurface = CircuitTheme.colors.content.secondary.strong
            CircuitButton(
              onClick = {},
              text = stringResource(id = R.string.done),
              icon = resourceIcon(R.drawable.ic_check),
              enabled = false,
              size = ButtonSize.small(),
              colors = styleButton(ButtonColors.secondary().copy(
                background = onSurface,
                text = CircuitTheme.colors.surface.secondary.base,
                border = Color.Unspecified,
              )),
              iconSize = 20.dp,
              textStyle = CircuitTheme.typography.body.bold.copy(fontSize = 12.sp),
              contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
              layout = ButtonLayout.Horizontal(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
              )
            )
          }
        }
      }
    )
  }

  /**
   * Lays out the number, the supplied button and the description left to right; the button sits
   * between the two texts, so its width shifts where the description starts.
   */
  @Composable
  private fun HeaderImageRow(
    title: String,
    description: String,
    button: @Composable () -> Unit,
  ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The number column is 24 / 3 * 4 = 32 dp wide, so "1." and "2." take the same width and
      // both buttons start at the same x.
      Text(
        title,
        modifier = Modifier.width(24.dp / 3 * 4),
        style = CircuitTheme.typography.body.regular,
      )
      // The slot is called inside the Row, so the caller's button is vertically centered with the
      // two texts.
      button()
      Text(
        description,
        modifier = Modifier.padding(start = 16.dp),
        style = CircuitTheme.typography.body.regular,
      )
    }
  }

  // The buttons are disabled illustrations, so their disabled colors mirror the enabled ones.
  private fun styleButton(buttonColors: ButtonColors) = buttonColors.copy(
    disabledBackground = buttonColors.background,
    disabledText = buttonColors.text,
    disabledBorder = buttonColors.border,
  )
}
