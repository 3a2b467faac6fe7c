/*
 * Lays out the action area of an alert dialog: an extension on AlertDialogScope builds a
 * full-width column that stacks its children 8dp apart, and a ColumnScope extension supplies a
 * cancel text button. The cancel button calls ColumnScope.align, so it can only be placed inside a
 * column's content, such as this one.
 */
package com.veltavik.components.dialog.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.eltavo.route_optimiser.R
import dialog.AlertDialogScope

@Composable
fun AlertDialogScope.CircuitAlertDialogActionsColumn(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The caller's modifier comes first, then the two padding calls add up: 8dp on top and 16dp on
  // each side.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(top = 8.dp)
      .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.spacedBy(space = 8.dp),
    horizontalAlignment = Alignment.Start,
    content = content,
  )
}

@Composable
fun ColumnScope.CircuitAlertDialogCancel(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Alignment.End overrides the column's Start alignment for this button only, pushing it to the
  // trailing edge.
  CircuitTextButton(
    onClick = onClick,
    modifier = modifier.align(Alignment.End),
    text = stringResource(id = R.string.cancel),
    colors = CircuitButtonColors.textButtonColors(),
  )
}
