/*
 * Draws the header of a stop detail sheet, which shrinks from a large title block to a single-line
 * title as the sheet collapses. StopDetailHeader multiplies the header state's progress by a
 * collapsible fraction into one progress value from 0 to 1. A custom layout uses that value to
 * slide the large block (HeaderBigTitle) upward while the compact title rises into its place. The
 * same value fades in the compact title and the divider. HeaderBigTitle shows the title with the
 * stop info and an optional badge, and HeaderBadge turns each badge variant into its own text,
 * colour pair and icon.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.AutoResizeText
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.StopDeliveryBadge
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import app.compose.widgets.DeliveryBadgeColors
import app.di.viewmodel.StopRouteInfoUiModel as StopRouteInfo
import app.theme2.CircuitShapes as ShapeTokens
import mathutil.lerp as mapRange
import kotlin.math.roundToInt

/**
 * Expanded title block: a title of up to two lines above a row that holds the optional status
 * badge and the stop info text.
 */
@Composable
fun HeaderBigTitle(title: String, routeInfo: StopRouteInfo, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        AutoResizeText(
            text = title,
            minTextSize = 12.sp,
            maxLines = 2,
            color = LocalColors.current.content.neutral.primary,
            textStyle = LocalTypography.current.body.large,
            maxTextSize = 16.sp
        )
        // Adds 2dp more space above the row while a badge is shown, and animates the change so the
        // row does not jump when the badge enters or leaves.
        val topPadding by animateDpAsState(if (routeInfo.badge != null) 4.dp else 2.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .heightIn(min = 26.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both enter and exit use the same spring stiffness and grow or shrink from the start
            // edge, so the stop info text slides sideways smoothly as the badge appears or
            // disappears.
            AnimatedVisibilityNotNull(
                routeInfo.badge,
                enter =
                    expandHorizontally(
                        spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold),
                        expandFrom = Alignment.Start,
                    ) + fadeIn(spring(stiffness = 400f)),
                exit =
                    shrinkHorizontally(
                        spring(stiffness = 400f, visibilityThreshold = IntSize.VisibilityThreshold),
                        shrinkTowards = Alignment.Start
                    ) + fadeOut(spring(stiffness = 400f))
            ) {
                HeaderBadge(
                    badge = it,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

            Text(
                routeInfo.stopInfo,
                color = LocalColors.current.content.neutral.secondary,
                style = LocalTypography.current.body.regular,
            )
        }
    }
}

/**
 * Collapsing header whose layout and alpha follow headerState.progress scaled by
 * collapsibleFractionProvider, with a close button that stays pinned at the top end.
 */
@Composable
fun StopDetailHeader(
    headerState: StopDetailHeaderState,
    collapsibleFractionProvider: () -> Float,
    title: String,
    routeInfo: StopRouteInfo,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is a lambda rather than a value, so it is read only inside the graphicsLayer blocks and
    // the measure block, at draw and layout time. For example, progress 0.5 with fraction 0.5
    // gives 0.25.
    val totalProgress = { headerState.progress * collapsibleFractionProvider() }

    // clipToBounds hides the large block once it is placed at a negative y, and it also hides
    // whatever extends past the shrinking height.
    Column(modifier = modifier.clipToBounds().statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Crossfades between the expanded title block and the single-line title as the header collapses.
            Layout(
                modifier = Modifier.padding(top = 8.dp).weight(1f),
                content = {
                    HeaderBigTitle(
                        title,
                        routeInfo,
                        modifier = Modifier.graphicsLayer { alpha = mapRange(0f, 0.5f, 1f, 0f, totalProgress()) })

                    Text(
                        text = title,
                        modifier = Modifier
                            .heightIn(min = 40.dp)
                            .graphicsLayer { alpha = totalProgress() },
                        color = LocalColors.current.content.neutral.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.standard.h3
                    )
                }
            ) { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // Indexes follow the order of the content lambda: HeaderBigTitle is first and the
                // compact Text is second. Reordering the content would swap the roles.
                val placeableDetailPart = placeables[0]
                val placeableTitlePart = placeables[1]
                val bigTitleHeight = placeableDetailPart.height.toFloat()
                val titleHeight = placeableTitlePart.height.toFloat()

                // The reported height moves linearly from the large block's height to the compact
                // title's height. For example, heights 60 and 40 at progress 0.25 give 60 + (40 −
                // 60) × 0.25 = 55.
                layout(constraints.maxWidth, (bigTitleHeight + (titleHeight - bigTitleHeight) * totalProgress()).roundToInt()) {
                    // The large block starts at y 0 and moves up by as much as 24dp at full
                    // progress. At progress 0.5 it sits at −12dp.
                    placeableDetailPart.placeRelative(
                        x = 0,
                        y = (0f + (-24.dp.toPx() - 0f) * totalProgress()).roundToInt()
                    )
                    // The compact title starts just below the large block and rises to y 0. With a
                    // block height of 60 at progress 0.5 it sits at 30.
                    placeableTitlePart.placeRelative(
                        x = 0,
                        y = (bigTitleHeight + (0f - bigTitleHeight) * totalProgress()).roundToInt()
                    )
                }
            }

            // The button stays top-aligned, so it does not move as the title area changes height,
            // and the circle clip shapes its touch ripple.
            CircuitIconButton(
                onClick = onCloseClick,
                modifier = Modifier.align(Alignment.Top).clip(ShapeTokens.circle)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.xmark),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // The divider is transparent while expanded and fully opaque once totalProgress reaches 1.
        // It separates the collapsed header from the content scrolling beneath it.
        CircuitDivider(modifier = Modifier.graphicsLayer { alpha = totalProgress() })
    }
}

/**
 * Maps a badge variant to a StopDeliveryBadge. Every branch pairs a subtle fill with the matching
 * primary content colour from the theme.
 */
@Composable
fun HeaderBadge(badge: StopRouteInfoBadge, modifier: Modifier = Modifier) {
    when (badge) {
        // Uses the success colours with a check icon.
        StopRouteInfoBadge.Delivered -> {
            StopDeliveryBadge(
                text = stringResource(R.string.delivered_button),
                colors = DeliveryBadgeColors(
                    LocalColors.current.fill.success.subtle,
                    LocalColors.current.content.success.primary
                ),
                modifier = modifier,
                painter = painterResource(R.drawable.check),
            )
        }
        // Uses the critical colours with a close icon.
        StopRouteInfoBadge.Failed -> {
            StopDeliveryBadge(
                text = stringResource(R.string.failed_button),
                colors = DeliveryBadgeColors(
                    LocalColors.current.fill.critical.subtle,
                    LocalColors.current.content.critical.primary
                ),
                modifier = modifier,
                painter = painterResource(R.drawable.close),
            )
        }
        // Uses the warning colours with a clock icon.
        StopRouteInfoBadge.AfterEndTime -> {
            StopDeliveryBadge(
                text = stringResource(R.string.warning_stop_after_end_time),
                colors = DeliveryBadgeColors(
                    LocalColors.current.fill.warning.subtle,
                    LocalColors.current.content.warning.primary
                ),
                modifier = modifier,
                painter = painterResource(R.drawable.clock),
            )
        }
        // Uses the brand colours. It shares the check icon with Delivered, so only its colours and
        // text tell the two apart.
        StopRouteInfoBadge.RouteCompleted -> {
            StopDeliveryBadge(
                text = stringResource(R.string.stop_sheet_route_completed_badge),
                colors = DeliveryBadgeColors(
                    LocalColors.current.fill.brand.subtle,
                    LocalColors.current.content.brand.primary
                ),
                modifier = modifier,
                painter = painterResource(R.drawable.check)
            )
        }
    }
}
