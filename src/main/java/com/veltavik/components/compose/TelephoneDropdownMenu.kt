/*
 * Shows a dropdown of actions for one telephone number, taking visibility and horizontal offset
 * from TelephoneMenuState. Each item calls onDismiss before its callback, so the menu closes
 * first. The call and message items appear only when the state allows them, while copy is always
 * offered. DropdownItem gives every row the same padding and text style.
 */
package com.veltavik.components.compose

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.menus.CircuitDropdownMenu
import com.veltavik.kit.compose.menus.CircuitDropdownMenuItem
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme
import telephone.TelephoneMenuState

@Composable
fun TelephoneDropdownMenu(
  state: TelephoneMenuState,
  onDismiss: () -> Unit,
  onCallNumber: (tel: Uri) -> Unit,
  onSendMessage: (tel: String) -> Unit,
  onCopyNumber: (tel: String) -> Unit,
  modifier: Modifier = Modifier
) {
  // This is the number without its scheme, so "tel:+4712345678" gives "+4712345678". Only the call
  // action receives the full Uri.
  val tel = state.uri.schemeSpecificPart

  CircuitDropdownMenu(
    expanded = state.expanded,
    onDismissRequest = onDismiss,
    modifier = modifier,
    offset = DpOffset(state.offset, 0.dp),
  ) {
    // Matching 8 dp spacers pad the top and bottom of the item list.
    Spacer(modifier = Modifier.height(8.dp))

    if (state.canCall) {
      DropdownItem(
        text = stringResource(R.string.telephone_dropdown_action_call, tel),
        onClick = {
          onDismiss()
          onCallNumber(state.uri)
        }
      )
    }

    if (state.canSendMessage) {
      DropdownItem(
        text = stringResource(R.string.telephone_dropdown_action_send_message),
        onClick = {
          onDismiss()
          onSendMessage(tel)
        }
      )
    }

    DropdownItem(
      text = stringResource(R.string.telephone_dropdown_action_copy_number),
      onClick = {
        onDismiss()
        onCopyNumber(tel)
      }
    )

    Spacer(modifier = Modifier.height(8.dp))
  }
}

/**
 * Rows get 16 dp horizontal and 12 dp vertical padding, and modifier applies to the Text rather
 * than the clickable row.
 */
@Composable
fun DropdownItem(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  CircuitDropdownMenuItem(
    onClick = onClick,
    contentPadding = PaddingValues(16.dp, 12.dp)
  ) {
    Text(
      modifier = modifier,
      text = text,
      style = AppTheme.current.typography.body1
    )
  }
}
