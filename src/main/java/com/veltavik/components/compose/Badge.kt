/*
 * Draws a one-line text label inside a pill-shaped surface. The background and text colors come
 * from a BadgeColors value, which defaults to BadgeColors.Default.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.widgets.BadgeColors
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalTypography

@Composable
fun Badge(
  text: String,
  modifier: Modifier = Modifier,
  colors: BadgeColors = BadgeColors.Default
) {
  val shape = CircuitShapes.pill
  // The clip is applied before the caller's modifier, so anything the caller adds later in the
  // chain, such as a background, is drawn inside the pill.
  CircuitSurface(
    modifier = Modifier.clip(shape).then(modifier),
    shape = shape,
    color = colors.backgroundColor,
    contentColor = colors.textColor
  ) {
    // The label is at least 28dp tall and never wraps. A label that does not fit on one line ends
    // with an ellipsis.
    Text(
      modifier = Modifier.heightIn(min = 28.dp).padding(horizontal = 8.dp, vertical = 4.dp),
      text = text,
      color = colors.textColor,
      style = LocalTypography.current.secondary.caption,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis
    )
  }
}
