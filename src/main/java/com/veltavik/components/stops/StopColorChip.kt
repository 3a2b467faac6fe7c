/*
 * Shows a clickable chip for a stop color with a dot that animates toward the color whenever it
 * changes. The selected flag only picks the chip style: unselected chips use the theme's secondary
 * background and content colors. Layout callbacks record where the chip and the dot sit, and the
 * draw step reads those positions. While the animation's color, alpha or scale is running, a
 * second translucent circle is drawn offset from the dot.
 */
package com.veltavik.components.stops

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import colors.ResourceColors
import com.veltavik.components.compose.ChipStyles
import com.veltavik.components.compose.StopChip
import com.veltavik.core.entity.StopColor
import theme.appTheme
import kotlin.math.max
import util.fromStart

@Composable
fun StopColorChip(
  color: StopColor,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  val targetColor = ResourceColors.stopColor(color)
  // Created once with the first color and not keyed, so later colors reach it only through the
  // effect below.
  val animatedColor = remember { StopColorAnimation(targetColor) }
  // Kept as state so drawing sees the latest layout; stays null until the first layout pass
  // reports it.
  var dotCoords by remember { mutableStateOf<LayoutCoordinates?>(null) }
  var containerCoords by remember { mutableStateOf<LayoutCoordinates?>(null) }

  // Keyed on the color, so a new color cancels the running animation and starts a new one toward
  // it.
  LaunchedEffect(targetColor) {
    animatedColor.animateTo(targetColor)
  }

  val style = if (selected) {
    ChipStyles.Defaults.style()
  } else {
    val defaults = ChipStyles.Defaults.style()
    val contentColor = appTheme().content.secondary.color
    val backgroundColor = appTheme().backgrounds.secondary.color
    ChipStyles(backgroundColor, contentColor, defaults.accentColor, defaults.border)
  }

  StopChip(
    color = ResourceColors.stopChipColor(color),
    modifier = modifier
      .onGloballyPositioned { containerCoords = it }
      .clickable { onClick() },
    style = style,
    content = {
      Box(
        modifier = Modifier
          .requiredSize(16.dp)
          .requiredSize(11.dp)
          .onGloballyPositioned { dotCoords = it }
          .drawWithCache {
            onDrawWithContent {
              drawContent()
              drawCircle(color = animatedColor.color.value)

              if (
                animatedColor.color.isRunning ||
                animatedColor.alpha.isRunning ||
                animatedColor.scale.isRunning
              ) {
                // Until both layouts are known, only the extra circle is skipped; the plain dot is
                // still drawn.
                val containerCoords = containerCoords ?: return@onDrawWithContent
                val dotCoords = dotCoords ?: return@onDrawWithContent
                // Dot bounds in chip coordinates, so center.x is the dot's distance from the
                // chip's left edge.
                val dotRectDelta = containerCoords.localBoundingBoxOf(dotCoords)
                // The overlay fades as scale grows: a scale of 0.25 gives an alpha of 0.75.
                val scaleFactor = 1f - animatedColor.scale.value
                val xDotSize = StopColorAnimation.indicatorSize.toPx()
                var alphaXTranslation = animatedColor.alpha.value * xDotSize

                // Mirror in RTL.
                if (layoutDirection == LayoutDirection.Rtl) {
                  alphaXTranslation = -alphaXTranslation
                }

                // Example: with a chip 100 px wide, a dot centered at 20 px and an 8 px indicator,
                // maxCutOut is max(72, 12) = 72.
                val alphaRadiusPx = fromStart(
                  outerBound = size.width / 2f,
                  maxCutOut = max(
                    containerCoords.size.width - dotRectDelta.center.x - xDotSize,
                    dotRectDelta.center.x - xDotSize,
                  ),
                  amount = animatedColor.scale.value,
                )

                // Drawn after the content and the base dot, so the overlay sits on top of both.
                translate(alphaXTranslation, 0f) {
                  drawCircle(
                    color = animatedColor.color.value.copy(alpha = scaleFactor),
                    radius = alphaRadiusPx,
                  )
                }
              }
            }
          },
      )
    },
  )
}
