/*
 * Lists delivery options as full-width tappable fields, each showing the option's resolved label
 * and vector icon. Tapping a field reports that option's package state to the caller. Optional
 * footer text sits below the list.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.GeneralField
import com.veltavik.core.entity.PackageState
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import app.ui.context.resolveString as resolve
import w8.DeliveryOption

@Composable
fun DeliveryReasons(
  options: List<DeliveryOption>,
  onOptionClick: (PackageState) -> Unit,
  showFooter: Boolean,
  modifier: Modifier = Modifier
) {
  // The outer column stacks the option list and the footer, and the caller's modifier applies only
  // here.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The inner column spaces options 8 dp apart, so the footer's 16 dp top padding sets it
    // further from the last option.
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {

      // Options render in list order, and an empty list shows no fields, leaving only the footer
      // if it is enabled.
      options.forEach { option ->
        GeneralField(
          title = option.label.resolve(),
          onClick = { onOptionClick.invoke(option.packageState) },
          borderColor = AppTheme.colors.content.primary.text,
          modifier = Modifier.fillMaxWidth(),
          icon = ImageVector.vectorResource(option.iconRes)
        )
      }
    }

    if (showFooter) {
      Text(
        text = stringResource(R.string.pod_options_delivery_footer),
        style = AppTheme.typography.body.small,
        color = AppTheme.colors.content.secondary.text,
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 16.dp)
      )
    }
  }
}
