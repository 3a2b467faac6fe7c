/*
 * Shows a sheet that explains how to order stop groups: a title, three numbered steps and a
 * confirm button. OrderStopGroupsExplainerSheetContent picks the outer layout from the current
 * breakpoint and hands the confirm callback to Content. Content builds the text column and the
 * button. ExplainerOption draws each step as a number badge beside its text.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.AppTheme
import com.eltavo.route_optimiser.R

@Composable
fun OrderStopGroupsExplainerSheetContent(
  onConfirmClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Only MobilePortrait gets the OrderStopGroupSheet wrapper; every other breakpoint falls through
  // to the centred Box branch.
  when (LocalBreakpoint.current) {
    Breakpoint.MobilePortrait -> {
      OrderStopGroupSheet(modifier = modifier) {
        // navigationBarsPadding insets the content by the system navigation bar, so the confirm
        // button is not drawn underneath it in the sheet layout.
        Content(
          onConfirmClick = onConfirmClick,
          modifier = Modifier.navigationBarsPadding(),
        )
      }
    }

    else -> {
      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
      ) {
        // align(Center) overrides the Box's TopStart default, so this Content sits in the middle
        // of the full-size Box.
        Content(
          onConfirmClick = onConfirmClick,
          modifier = Modifier.align(Alignment.Center)
        )
      }
    }
  }
}

@Composable
fun Content(
  onConfirmClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The 24dp spacing separates the text group from the button, while the inner column uses a
  // tighter 16dp between the title and the steps.
  Column(
    modifier = modifier.padding(24.dp),
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.order_stop_groups_explainer_title),
        color = AppTheme.colors.content.primary.normal,
        style = AppTheme.typography.title.large,
      )

      ExplainerOption(
        number = 1,
        text = stringResource(R.string.order_stop_groups_explainer_step_1),
      )

      ExplainerOption(
        number = 2,
        text = stringResource(R.string.order_stop_groups_explainer_step_2),
      )

      // The step 3 string takes a format argument, filled with the reoptimize title string.
      ExplainerOption(
        number = 3,
        text = stringResource(R.string.order_stop_groups_explainer_step_3, stringResource(
          R.string.reoptimize_title
        )),
      )
    }

    // The button does nothing of its own; it only forwards the tap to onConfirmClick.
    CircuitButton(
      text = stringResource(R.string.dialog_generic_confirm_button),
      onClick = onConfirmClick,
      modifier = Modifier.fillMaxWidth(),
      size = ButtonSize.Large,
    )
  }
}

@Composable
fun ExplainerOption(
  number: Int,
  text: String,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the 32dp square into a
    // circle. The 2dp top padding moves the badge down relative to the top-aligned text.
    Box(
      modifier = Modifier
        .padding(top = 2.dp)
        .size(32.dp)
        .background(AppTheme.colors.fill.accent.strong, RoundedCornerShape(50)),
      contentAlignment = Alignment.TopStart,
    ) {
      Text(
        text = "$number",
        modifier = Modifier.align(Alignment.Center),
        color = AppTheme.colors.content.onAccent.normal,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.title.small,
      )
    }

    Text(text = text, color = AppTheme.colors.content.primary.normal, style = AppTheme.typography.body.medium)
  }
}
