/*
 * Draws the header of a stop detail sheet: a title that collapses from an auto-sized two-line form
 * into a single heavy line, a close button, a caption row with an optional animated status badge,
 * and a divider. All collapsing is driven by one progress number, the product of the header
 * state's progress and a caller-supplied fraction. It is passed around as a lambda and read only
 * inside layout and graphics-layer blocks, so a changing value is picked up during layout and
 * drawing rather than in composition. HeaderBadge turns each StopRouteInfoBadge case into a
 * StopDeliveryBadge with its own text, colour pair and icon.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import com.veltavik.ui.home.navigate.components.detailsheet.StopRouteInfoBadge
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.AutoResizeText
import com.veltavik.components.compose.CircuitIconButton
import app.compose.widgets.DeliveryBadgeColors
import com.veltavik.components.compose.StopDeliveryBadge
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors

import com.eltavo.route_optimiser.R

import kotlin.math.roundToInt

import mathutil.lerp

import app.di.viewmodel.StopRouteInfoUiModel

import app.theme2.CircuitShapes

/**
 * [collapsibleFractionProvider] and [headerState]'s progress are multiplied into a single
 * lambda ([totalProgress]) that is read inside the [Layout] measure/placement and
 * [graphicsLayer] blocks.
 */
@Composable
internal fun StopDetailHeader(
  headerState: StopDetailHeaderState,
  collapsibleFractionProvider: () -> Float,
  title: String,
  routeInfo: StopRouteInfoUiModel,
  onCloseClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Kept as a lambda, not a value, so each read sees the current inputs; for example a state
  // progress of 0.5 and a fraction of 0.8 give 0.4.
  val totalProgress = {
    headerState.progress * collapsibleFractionProvider()
  }

  val colors = LocalCircuitColors.current
  val typography = LocalAppTypography.current

  // clipToBounds hides the small title once it is placed above the top edge, and any caption text
  // drawn past the header's width.
  Column(
    modifier = modifier
      .clipToBounds()
      .statusBarsPadding(),
  ) {
    // The title's weight(1f) takes whatever width is left after the close button and the 8dp gap.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // Cross-fades from the two-line title (progress 0) to the single-line title (progress 1).
      Layout(
        modifier = Modifier
          .padding(top = 8.dp)
          .weight(1f),
        content = {
          AutoResizeText(
            text = title,
            minTextSize = 12.sp,
            maxTextSize = 16.sp,
            color = colors.foreground.neutral.primary,
            textStyle = typography.standard.body,
            maxLines = 2,
            modifier = Modifier.graphicsLayer {
              alpha = lerp(0f, 0.5f, 1f, 0f, totalProgress())
            },
          )
          Text(
            text = title,
            style = typography.heavy.title,
            color = colors.foreground.neutral.primary,
            modifier = Modifier
              .heightIn(min = 40.dp)
              .graphicsLayer {
                // The large title's alpha equals progress directly: hidden at 0, 40% opaque at
                // 0.4, fully opaque at 1.
                alpha = totalProgress()
              },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
          )
        },
      ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }

        // The indices follow the order of the content block, so reordering the two texts there
        // swaps these roles; both are measured with the same constraints.
        val smallPlaceable = placeables[0]
        val largePlaceable = placeables[1]

        val largeHeight = largePlaceable.height.toFloat()
        val smallHeight = smallPlaceable.height.toFloat()
        // The height moves linearly from the small title's height at 0 to the large one's at 1;
        // with small 60px, large 40px and progress 0.5 it is (40 − 60) × 0.5 + 60 = 50px.
        val collapsibleHeight = (largeHeight - smallHeight) * totalProgress() + smallHeight

        // The width is always the full maximum width the weighted slot allows, whatever each text
        // measured.
        layout(width = constraints.maxWidth, height = collapsibleHeight.roundToInt()) {
          // The small title slides up by 24dp times progress, so at 1 it sits 24dp above the top
          // and is clipped by the Column.
          smallPlaceable.placeRelative(
            x = 0,
            y = (-24.dp.toPx() * totalProgress()).roundToInt(),
          )

          // The large title starts just below the small one (y = smallHeight) and rises to y = 0
          // at progress 1; with smallHeight 60px and progress 0.5 it sits at 30px.
          largePlaceable.placeRelative(
            x = 0,
            y = ((0f - smallHeight) * totalProgress() + smallHeight).roundToInt(),
          )
        }
      }

      // The button is aligned to the top so it stays put while the title's height changes, and is
      // clipped to a pill shape.
      CircuitIconButton(
        onClick = onCloseClick,
        modifier = Modifier
          .align(Alignment.Top)
          .clip(CircuitShapes.pill),
      ) {
        Icon(painterResource(R.drawable.close), contentDescription = null)
      }
    }

    // The row's top padding animates between 2dp and 4dp as the badge appears or disappears, using
    // the default animation spec.
    val topPadding by animateDpAsState(
      targetValue = if (routeInfo.badge != null) 4.dp else 2.dp,
    )
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding { PaddingValues(start = 16.dp, top = topPadding, end = 16.dp, bottom = 6.dp) }
        .heightIn(min = 26.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The badge grows out from the start edge while fading in, both on springs of the same
      // stiffness; the IntSize threshold suits the size spring.
      val enter = expandHorizontally(
        animationSpec = spring(
          stiffness = Spring.StiffnessMediumLow,
          visibilityThreshold = IntSize.VisibilityThreshold,
        ),
        expandFrom = Alignment.Start,
      ) + fadeIn(
        animationSpec = spring(
          stiffness = Spring.StiffnessMediumLow,
        ),
      )

      // The reverse of enter: the badge shrinks toward the start edge while fading out.
      val exit = shrinkHorizontally(
        animationSpec = spring(
          stiffness = Spring.StiffnessMediumLow,
          visibilityThreshold = IntSize.VisibilityThreshold,
        ),
        shrinkTowards = Alignment.Start,
      ) + fadeOut(
        animationSpec = spring(
          stiffness = Spring.StiffnessMediumLow,
        ),
      )

      // weight(1f, fill = false) has the caption measured first; the badge then gets at most the
      // width that remains and is not stretched to fill it.
      AnimatedVisibilityNotNull(
        routeInfo.badge,
        modifier = Modifier.weight(1f, fill = false),
        enter = enter,
        exit = exit,
      ) {
        HeaderBadge(
          it,
          modifier = Modifier,
        )
      }

      // Copying the property into a local val lets the null check below smart-cast it inside the
      // builder.
      val finishTime = routeInfo.finishTime
      val text = buildAnnotatedString {
        append(routeInfo.stopInfo)

        // Without a finish time the caption is only the stop info, with no separator.
        if (finishTime == null) {
          return@buildAnnotatedString
        }

        val finishInfo = finishTime.toAnnotatedString(
          SpanStyle(
            color = colors.foreground.warning.secondary,
          ),
        )
        // A middle dot separates the stop info from the finish time, which carries its own
        // warning-coloured span.
        append(" \u00B7 ")
        append(finishInfo)
      }

      // With overflow Visible and one line, a long caption is drawn past the row rather than
      // ellipsized.
      Text(
        text = text,
        style = typography.standard.caption,
        color = colors.foreground.neutral.secondary,
        maxLines = 1,
        overflow = TextOverflow.Visible,
      )
    }

    // The divider fades in with progress, so it is invisible while the header is fully expanded.
    CircuitDivider(
      modifier = Modifier
        .graphicsLayer {
          alpha = totalProgress()
        },
    )
  }
}

/**
 * Each badge case picks a label string, a background and content colour from the same semantic
 * group, and an icon; Delivered and RouteCompleted share the check icon.
 */
@Composable
fun HeaderBadge(
  routeInfo: StopRouteInfoBadge,
  modifier: Modifier = Modifier,
) {
  val colors = LocalCircuitColors.current

  when (routeInfo) {
    StopRouteInfoBadge.Delivered -> StopDeliveryBadge(
      text = stringResource(R.string.delivered_button),
      colors = DeliveryBadgeColors(
        backgroundColor = colors.background.success.surface,
        contentColor = colors.foreground.success.primary,
      ),
      modifier = modifier,
      painter = painterResource(R.drawable.check),
    )

    // Failed uses the same close drawable as the header's close button, in critical colours.
    StopRouteInfoBadge.Failed -> StopDeliveryBadge(
      text = stringResource(R.string.failed_button),
      colors = DeliveryBadgeColors(
        backgroundColor = colors.background.critical.surface,
        contentColor = colors.foreground.critical.primary,
      ),
      modifier = modifier,
      painter = painterResource(R.drawable.close),
    )

    // AfterEndTime uses the clock icon in warning colours, matching the warning colour of the
    // finish-time span in the caption.
    StopRouteInfoBadge.AfterEndTime -> StopDeliveryBadge(
      text = stringResource(R.string.warning_stop_after_end_time),
      colors = DeliveryBadgeColors(
        backgroundColor = colors.background.warning.surface,
        contentColor = colors.foreground.warning.primary,
      ),
      modifier = modifier,
      painter = painterResource(R.drawable.clock),
    )
    StopRouteInfoBadge.RouteCompleted -> StopDeliveryBadge(
      text = stringResource(R.string.stop_sheet_route_completed_badge),
      colors = DeliveryBadgeColors(
        backgroundColor = colors.background.brand.surface,
        contentColor = colors.foreground.brand.primary,
      ),
      modifier = modifier,
      painter = painterResource(R.drawable.check),
    )
  }
}
