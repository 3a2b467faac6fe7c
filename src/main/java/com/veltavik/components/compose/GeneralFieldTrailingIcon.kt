/*
 * Draws a general field's trailing icon as a tappable button. It reads showIcon, icon,
 * contentDescription and isError from the trailing-content scope it extends. The caller supplies
 * only the click, the enabled flag and the icon's modifier.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun GeneralFieldTrailingContentScope.GeneralFieldTrailingIcon(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  enabled:Boolean=true,
) {
  // When showIcon is false, nothing is drawn and the Column is empty.
  Column {
    if (showIcon){
      // The button has a fixed 48dp size. The caller's modifier goes to the icon inside it, not to
      // the button.
      IconButton(
        modifier=Modifier.size(48.dp), onClick = onClick, enabled = enabled
      ) {
        // The scope's icon becomes a Painter through asPainter. The tint is always the theme's
        // component icon colour, and isError is passed through from the scope.
        GeneralTextFieldTrailingIcon(
          painter = icon.asPainter(),
          contentDescription = contentDescription,
          modifier = modifier,
          color = AppTheme.color.component.icon,
          isError = isError
        )
      }
    }

  }
}
