/*
 * Draws a single tappable row with an icon and the new route label, both tinted with the theme's
 * primary text colour.
 */
package com.veltavik.ui.home.drawer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * The drawer's footer: the new route action, which calls [onClick] when tapped.
 */
@Composable
internal fun DrawerFooter(modifier: Modifier, onClick: () -> Unit) {
  // Clickable comes before padding, so the padded area is part of the touch target and ripple, not
  // only the icon and text.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(R.drawable.baseline_directions_add_24),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = AppTheme.colors.primaryText,
    )
    // Because clickable merges its children's semantics, this label is what accessibility services
    // read for the row.
    Text(
      text = stringResource(R.string.new_route),
      color = AppTheme.colors.primaryText,
    )
  }
}
