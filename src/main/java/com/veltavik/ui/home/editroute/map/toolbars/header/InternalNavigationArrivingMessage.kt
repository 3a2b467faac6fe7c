/*
 * Renders the navigation header shown while arriving: a marker icon, the remaining distance and
 * the destination title. model.size drives every animated value, which changes between Default and
 * Small. In Default the distance sits under the icon and the title may take two lines. In Small
 * the distance fades in beside the title instead and the title keeps to one line.
 */
package com.veltavik.ui.home.editroute.map.toolbars.header

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.AutoResizeText
import com.veltavik.kit.compose.theme.LocalTypography
import com.veltavik.ui.home.editroute.map.InternalNavigationHeaderSize
import dimens.HeaderDimensions
import app.navmap.InternalNavigationColors
import app.navmap.NavigationStatus
import app.map.marker.MarkerDescription
import app.ui.context.resolveString
import kotlin.math.roundToInt

/**
 * Stacks a 32dp icon above an optional text; animateContentSize makes the column resize smoothly
 * when that text appears or disappears.
 */
@Composable
fun ArrivingIcon(
  title: String?,
  color: Color,
  icon: ImageBitmap,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.animateContentSize(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(
      bitmap = icon,
      contentDescription = null,
      modifier = Modifier.size(32.dp)
    )

    // A null title hides the text through the visibility animation instead of leaving an empty
    // Text.
    AnimatedVisibilityNotNull(title) { targetText ->
      Text(
        text = targetText,
        color = color,
        style = LocalTypography.current.standard.body
      )
    }
  }
}

@Composable
fun InternalNavigationArrivingMessage(
  colors: InternalNavigationColors,
  model: NavigationStatus.ArrivingStatus,
  markerIconProvider: (MarkerDescription) -> ImageBitmap,
  modifier: Modifier = Modifier
) {
  // The provider runs again only when model.icon changes, not on every recomposition.
  val bitmap = remember(model.icon) { markerIconProvider(model.icon) }
  // Alpha is 1 only in Small, the same case where the title under the icon is null, so the
  // distance shows in one place at a time.
  val alpha by animateFloatAsState(
    targetValue = if (model.size == InternalNavigationHeaderSize.Small) 1f else 0f
  )

  // The minimum row height animates between HeaderDimensions.DefaultSize and 28dp rather than
  // jumping.
  val height by animateDpAsState(
    targetValue = when (model.size) {
      InternalNavigationHeaderSize.Default -> HeaderDimensions.DefaultSize
      InternalNavigationHeaderSize.Small -> 28.dp
    }
  )

  Row(
    modifier = modifier.heightIn(min = height),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    ArrivingIcon(
      title = if (model.size == InternalNavigationHeaderSize.Default) model.distance else null,
      color = colors.headerContentColor,
      icon = bitmap
    )

    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      Text(
        text = model.distance,
        modifier = Modifier
          .alignByBaseline()
          .graphicsLayer { this.alpha = alpha }
          // The measured width shrinks with the alpha so the text collapses while it fades out.
          .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // For example, a 100px-wide distance at alpha 0.5 reports a width of 50px. At alpha 0
            // it takes no width, so the title moves left into its place. clipToBounds crops what
            // overflows.
            layout((placeable.width * alpha).roundToInt(), placeable.height) {
              placeable.place(0, 0)
            }
          }
          .clipToBounds(),
        color = colors.headerContentColor,
        style = LocalTypography.current.standard.body
      )

      // The title's largest text size animates between 32 and 25, used as sp below. AutoResizeText
      // may still shrink it down to 13sp to fit.
      val size by animateFloatAsState(
        targetValue = when (model.size) {
          InternalNavigationHeaderSize.Default -> 32f
          InternalNavigationHeaderSize.Small -> 25f
        }
      )

      AutoResizeText(
        text = model.title.resolveString(),
        minTextSize = 13.sp,
        modifier = Modifier
          .alignByBaseline()
          .padding(start = 8.dp),
        maxLines = when (model.size) {
          InternalNavigationHeaderSize.Default -> 2
          InternalNavigationHeaderSize.Small -> 1
        },
        color = colors.headerContentColor,
        textStyle = LocalTypography.current.light.label,
        maxTextSize = size.sp
      )
    }
  }
}
