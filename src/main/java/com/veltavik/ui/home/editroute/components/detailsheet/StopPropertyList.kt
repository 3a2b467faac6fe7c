/*
 * Draws a stop's property groups in a column, 24dp apart. The first group holds the stop's own
 * rows and has no title. Titled groups for packages, recipient and seller follow. Each row becomes
 * a StopDetailSheetRow whose text and icon colours follow the row's style.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.veltavik.ui.home.navigate.components.detailsheet.StopSheetPropertyUiModel

/**
 * The planning screen's stop properties ([StopSheetPropertiesListUiModel]): the stop's own rows,
 * then the packages, recipient and seller groups, each only when it has rows; dimmed once the stop
 * was attempted. The driving screen's StopPropertyList shows its own model the same way.
 */
@Composable
fun StopPropertyList(
  properties: StopSheetPropertiesListUiModel,
  onClickAction: (StopSheetPropertyUiModel.ClickAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // The dimming happens in a graphics layer, so the 0.5 alpha applies to the whole list at draw
  // time without changing its layout.
  Column(
    modifier = modifier.graphicsLayer { alpha = if (properties.isAttempted) 0.5f else 1f },
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The stop's own group is always drawn, even when it is empty.
    StopPropertyGroup(properties.stopPropertiesList, onClickAction = onClickAction)
    if (properties.packagesPropertiesList.isNotEmpty()) {
      StopPropertyGroup(properties.packagesPropertiesList, stringResource(R.string.stop_package_title), onClickAction)
    }
    if (properties.recipientPropertiesList.isNotEmpty()) {
      StopPropertyGroup(properties.recipientPropertiesList, stringResource(R.string.stop_recipient_title), onClickAction)
    }
    if (properties.sellerPropertiesList.isNotEmpty()) {
      StopPropertyGroup(properties.sellerPropertiesList, stringResource(R.string.stop_seller_title), onClickAction)
    }
  }
}

@Composable
private fun StopPropertyGroup(
  list: List<StopSheetPropertyUiModel>,
  title: String? = null,
  onClickAction: (StopSheetPropertyUiModel.ClickAction) -> Unit
) {
  val context = LocalContext.current
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    if (title != null) {
      Text(
        modifier = Modifier.padding(start = 8.dp),
        text = title,
        style = LocalCircuitTypography.current.standard.body,
        color = LocalCircuitColors.current.foreground.text.secondary
      )
      // 8dp separates the title from the first row; the rows themselves get no spacing here.
      Spacer(Modifier.height(8.dp))
    }
    // A row without a click action passes null to StopDetailSheetRow; a row with one passes a
    // lambda that hands that same action object to onClickAction.
    for (property in list) {
      key(property) {
        // Read once per row, so text and icon use the same purple.
        val purple = LocalCircuitColors.current.accent.purple.emphasis
        // Default and Placeholder rows share the text colour; a placeholder's icon is dimmer.
        StopDetailSheetRow(
          text = property.title.resolve(context),
          icon = painterResource(property.icon),
          textColor = when (property.style) {
            StopSheetPropertyUiModel.Style.Purple -> purple
            else -> LocalCircuitColors.current.content.foreground.primary
          },
          iconTint = when (property.style) {
            // This when has no else branch, so it must name every style; a new style will not
            // compile until it is given a tint here.
            StopSheetPropertyUiModel.Style.Purple -> purple
            StopSheetPropertyUiModel.Style.Placeholder -> LocalCircuitColors.current.content.foreground.tertiary
            StopSheetPropertyUiModel.Style.Default -> LocalCircuitColors.current.content.foreground.secondary
          },
          action = property.clickAction?.let { action -> { onClickAction(action) } }
        )
      }
    }
  }
}
