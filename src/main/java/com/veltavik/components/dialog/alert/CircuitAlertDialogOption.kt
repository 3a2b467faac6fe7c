/*
 * Renders a list of selectable options inside an alert dialog, one row per option, with a title,
 * an optional subtitle and either a leading icon or a radio button. The list maps each option's
 * fields onto a row and wraps the click so the callback receives that option's value. Selection is
 * not held here: rows show the `selected` flag each option already carries, so the caller must
 * pass updated options after onSelected for the mark to move.
 */
package com.veltavik.components.dialog.alert

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitRadioButton

import com.veltavik.kit.compose.theme.AppTheme

import alertdialog.AlertDialog
import alertdialog.AlertDialogScope
import alertdialog.DialogDimens

/**
 * The row's own click is gated by clickEnabled, while the radio button is gated by enabled; both
 * call the same onClick.
 */
@Composable
fun CircuitAlertDialogOptionRow(
  title: String,
  subtitle: String?,
  @DrawableRes iconRes: Int?,
  selected: Boolean,
  enabled: Boolean,
  clickEnabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Clipping comes before clickable so the press ripple stays inside the item shape, and padding
  // comes after so the padded area is part of the click target.
  Row(
    modifier = modifier
      .clip(AppTheme.shapes().itemShape)
      .fillMaxWidth()
      .clickable(enabled = clickEnabled, onClick = onClick)
      .padding(horizontal = DialogDimens.horizontalPadding, vertical = 8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    if (iconRes != null) {
      Icon(
        painter = painterResource(iconRes),
        contentDescription = title,
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors().content.text.primary
      )
    } else {
      CircuitRadioButton(
        selected = selected,
        onClick = onClick,
        enabled = enabled
      )
    }
    // Weight with fill = false lets long text shrink to leave room for a trailing radio button,
    // but short text does not stretch, so the radio sits right after the text.
    Column(
      modifier = Modifier
        .padding(
          start = 12.dp,
          end = 8.dp,
        )
        .weight(1f, fill = false),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Only enabled decides the disabled text colour; clickEnabled has no effect on how the row
      // looks.
      Text(
        text = title,
        color = if (enabled) {
          AppTheme.colors().content.text.primary
        } else {
          AppTheme.colors().content.text.disabled
        },
        style = AppTheme.typography().body.primary
      )
      if (subtitle != null) {
        Text(
          text = subtitle,
          color = if (enabled) {
            AppTheme.colors().content.text.secondary
          } else {
            AppTheme.colors().content.text.disabled
          },
          style = AppTheme.typography().body.secondary
        )
      }
    }
    // With an icon in front, the radio button moves to the end of the row
    if (iconRes != null) {
      CircuitRadioButton(
        selected = selected,
        onClick = onClick,
        enabled = enabled
      )
    }
  }
}


@Composable
fun <T> AlertDialogScope.CircuitAlertDialogOptions(
  options: List<AlertDialog.AlertDialogOption<T>>,
  onSelected: (T) -> Unit,
  modifier: Modifier = Modifier
) = Column(
  modifier = modifier,
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.Start,
) {
  // For an option whose value is 3, tapping its row or its radio button calls onSelected(3).
  options.forEach { option ->
    CircuitAlertDialogOptionRow(
      title = option.title,
      subtitle = option.subtitle,
      selected = option.selected,
      onClick = { onSelected(option.value) },
      enabled = option.enabled,
      clickEnabled = option.clickEnabled,
      iconRes = option.iconRes
    )
  }
}
