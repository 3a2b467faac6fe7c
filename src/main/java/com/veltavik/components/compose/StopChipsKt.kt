/*
 * Renders small rounded label chips for stop details. StopChipList wraps a list of ChipDescription
 * values across lines, and StopChip turns each one into colours, formatted text and an optional
 * icon. It passes these to StopChipLabeled, which lays out leading content, text and trailing
 * content inside StopChipContainer, and the container supplies the shape, background and minimum
 * height.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Surface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.google.accompanist.flowlayout.FlowRow
import app.stop.detail.ChipDescription
import app.compose.widgets.ChipColors
import app.compose.widgets.ChipSize
import app.ui.context.AddressFormatter
import com.veltavik.components.stops.details.ChipStyle

@Composable
fun StopChipContainer(
  modifier: Modifier = Modifier,
  colors: ChipColors = ChipColors.Default,
  size: ChipSize = ChipSize.Default,
  content: @Composable RowScope.() -> Unit
) {
  val shape = RoundedCornerShape(4.dp)
  // The clip comes before the caller's modifier, so anything that modifier draws, such as a press
  // indication, stays inside the rounded corners.
  Surface(
    Modifier
      .clip(shape)
      .then(modifier),
    shape = shape,
    color = colors.backgroundColor,
    contentColor = colors.textColor
  ) {
    // The minimum height lets a chip grow with taller content but never shrink below the size's
    // height. The padding sits inside that height.
    Row(
      modifier = Modifier
        .heightIn(min = size.height)
        .padding(horizontal = 6.dp, vertical = 4.dp),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically,
      content = content
    )
  }
}

@Composable
fun StopChip(
  chip: ChipDescription,
  modifier: Modifier = Modifier,
  showIcon: Boolean = true,
  size: ChipSize = ChipSize.Default
) {
  // Default takes the theme's chip colours, Purple the accent ones.
  val colors = when (chip.style) {
    ChipStyle.Default -> ChipColors.Default
    // The Purple colours are read from the theme's composition local, so they follow whichever
    // colour set is current.
    ChipStyle.Purple -> ChipColors(
      backgroundColor = LocalCircuitColors.current.accent.purple.background,
      textColor = LocalCircuitColors.current.accent.purple.foreground,
    )
  }
  // Null text stays null, so no label is drawn. The icon appears only when showIcon is true and
  // iconRes is non-null; otherwise leading emits nothing.
  StopChipLabeled(
    text = chip.text?.let { AddressFormatter.format(it) },
    modifier = modifier,
    colors = colors,
    size = size,
    leading = {
      if (showIcon)
        chip.iconRes?.let { iconRes ->
          Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(size.iconSize),
            tint = colors.iconColor,
          )
        }
    }
  )
}

@Composable
fun StopChipLabeled(
  text: String?,
  modifier: Modifier = Modifier,
  colors: ChipColors = ChipColors.Default,
  size: ChipSize = ChipSize.Default,
  leading: (@Composable RowScope.() -> Unit)? = null,
  trailing: (@Composable RowScope.() -> Unit)? = null
) {
  StopChipContainer(
    modifier = modifier,
    colors = colors,
    size = size
  ) {
    // An Icon inside leading or trailing that sets no tint picks up iconColor and its alpha from
    // these locals.
    CompositionLocalProvider(
      LocalContentColor provides colors.iconColor,
      LocalContentAlpha provides colors.iconColor.alpha,
    ) { leading?.invoke(this) }

    // Spacing applies only between emitted children, so an icon-only chip gets no extra gap.
    text?.let {
      Text(
        text = text,
        color = colors.textColor,
        style = size.textStyle,
      )
    }

    CompositionLocalProvider(
      LocalContentColor provides colors.iconColor,
      LocalContentAlpha provides colors.iconColor.alpha,
    ) { trailing?.invoke(this) }
  }
}

@Composable
fun StopChipList(
  chips: List<ChipDescription>,
  modifier: Modifier = Modifier,
  size: ChipSize = ChipSize.Default
) {
  // Chips wrap to a new line when the width runs out, using the same spacing on both axes. The
  // list's modifier is not passed to individual chips.
  FlowRow(modifier, mainAxisSpacing = size.spacing, crossAxisSpacing = size.spacing) {
    chips.forEach { chip ->
      StopChip(chip, size = size)
    }
  }
}
