/*
 * Renders a stop's detail-sheet properties as stacked groups. StopPropertyList always shows the
 * untitled primary group, then adds titled package, recipient and seller groups only when their
 * lists are non-empty. StopPropertyGroup turns each StopSheetPropertyUiModel into a
 * StopDetailSheetRow, picking text and icon colours from its style. Row clicks go to the single
 * onClickAction callback passed down from the top.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import headerui.asString
import sheet.StopSheetProperties

@Composable
fun StopPropertyList(
  properties: StopSheetProperties,
  onClickAction: (StopSheetPropertyUiModel.ClickAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // Dimming sets alpha on the whole column, so all groups fade to half opacity together and the
  // layout does not change; the 24dp spacing goes between groups, not between rows.
  Column(
    modifier = modifier.graphicsLayer { alpha = if (properties.dimmed) 0.5f else 1f },
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The primary group is emitted even when its list is empty, which leaves an untitled column
    // with no rows.
    StopPropertyGroup(
      list = properties.primary,
      onClickAction = onClickAction
    )
    // Each optional group is skipped when its list is empty, so a title never shows without rows
    // under it.
    if (properties.packages.isNotEmpty()) {
      StopPropertyGroup(
        list = properties.packages,
        title = stringResource(R.string.stop_package_title),
        onClickAction = onClickAction
      )
    }
    if (properties.recipient.isNotEmpty()) {
      StopPropertyGroup(
        list = properties.recipient,
        title = stringResource(R.string.stop_recipient_title),
        onClickAction = onClickAction
      )
    }
    if (properties.seller.isNotEmpty()) {
      StopPropertyGroup(
        list = properties.seller,
        title = stringResource(R.string.stop_seller_title),
        onClickAction = onClickAction
      )
    }
  }
}

@Composable
fun StopPropertyGroup(
  list: List<StopSheetPropertyUiModel>,
  modifier: Modifier = Modifier,
  title: String? = null,
  onClickAction: (StopSheetPropertyUiModel.ClickAction) -> Unit
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A null title, as for the primary group, leaves out both the header text and its 8dp spacer.
    if (title != null) {
      Text(
        modifier = Modifier.padding(start = 8.dp),
        text = title,
        style = LocalTypography.current.body.small,
        color = LocalColors.current.neutral.content.tertiary
      )
      Spacer(modifier = Modifier.height(8.dp))
    }
    for (property in list) {
      // key ties each row's composition to the property value, so if the list is reordered, rows
      // move with their data and are not matched by position.
      key(property) {
        // Default and Placeholder share the secondary text colour and differ only in icon colour
        // (primary versus tertiary). Purple uses the brand colour for both text and icon.
        val text = when (property.style) {
          StopSheetPropertyUiModel.Style.Default -> LocalColors.current.neutral.content.secondary
          StopSheetPropertyUiModel.Style.Purple -> LocalColors.current.brand.purple.main
          StopSheetPropertyUiModel.Style.Placeholder -> LocalColors.current.neutral.content.secondary
        }
        val icon = when (property.style) {
          StopSheetPropertyUiModel.Style.Default -> LocalColors.current.neutral.content.primary
          StopSheetPropertyUiModel.Style.Purple -> LocalColors.current.brand.purple.main
          StopSheetPropertyUiModel.Style.Placeholder -> LocalColors.current.neutral.content.tertiary
        }
        // onClick is null when the property has no clickAction. Otherwise it is a lambda that
        // passes that action up, so tapping an OpenNotesEditor row sends its notes through
        // onClickAction.
        StopDetailSheetRow(
          text = property.title.asString(),
          icon = painterResource(id = property.icon),
          modifier = modifier,
          textColor = text,
          iconColor = icon,
          onClick = property.clickAction?.let { action -> { onClickAction(action) } }
        )
      }
    }
  }
}
