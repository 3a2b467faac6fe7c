/*
 * Composable heading for the notes editor: a note icon followed by the edit-notes title text in
 * one row.
 */
package com.veltavik.ui.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

@Composable
internal fun EditNotesTitle() {
  // Children sit 8dp apart and are centred vertically, so the icon lines up with the text.
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With contentDescription null, accessibility services read only the title text; the tint
    // comes from the theme's primary icon colour via LocalCircuitColors.
    Icon(
      painter = painterResource(id = R.drawable.note),
      contentDescription = null,
      tint = LocalCircuitColors.current.icons.primary.base,
    )
    Text(text = stringResource(id = R.string.edit_notes_title))
  }
}
