/*
 * Draws the header of a draggable route-step detail sheet (title, chip rows, optional top actions
 * and a divider), which morphs continuously between a collapsed look and an expanded look as the
 * sheet is dragged. RouteStepDetailHeader derives progress lambdas from the sheet's drag fraction
 * and the header state's expansion, and passes them to TitleRow and HeaderChips. Those two use
 * custom Layouts that measure both variants at once, interpolate height and offsets, and
 * cross-fade the variants through graphicsLayer alpha. Status badges go through
 * AnimatedHeaderBadge into HeaderBadge, which maps each enum value to a styled badge.
 * rememberRouteStepDetailHeaderState builds the state object whose expansion the header reads.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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

import app.compose.widgets.DeliveryBadgeColors

import com.veltavik.components.animations.AnimatedExpandVisibility
import com.veltavik.components.animations.AnimatedVisibilityNotNull as AnimatedVisibility
import com.veltavik.components.compose.AutoResizeText
import com.veltavik.components.compose.RouteStepDetailHeaderChip
import com.veltavik.components.compose.StopDeliveryBadge
import com.veltavik.components.compose.dpToPx
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.components.sheet.fraction
import app.stop.detail.ChipDescription
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.padding.padding as paddingValuesModifier

import com.veltavik.components.sheet.DraggableSheetState as SheetDragState

import math.lerp
import mathutil.lerp as remap

import com.veltavik.kit.compose.theme.AppTheme

import kotlin.math.roundToInt
import androidx.compose.ui.unit.times

import com.eltavo.route_optimiser.R

/**
 * Cross-fades between the collapsed and the expanded chip rows, interpolating the height
 * between both by [progress].
 */
@Composable
private fun HeaderChips(
  badge: RouteStepInfoBadge?,
  expandedChips: List<ChipDescription>,
  collapsedChips: List<ChipDescription>,
  progress: () -> Float,
  modifier: Modifier = Modifier,
) {
  // Both chip rows are composed and measured at every progress value; only their alpha and the
  // container height change, and clipToBounds hides whatever part of the taller row exceeds the
  // interpolated height.
  Layout(
    modifier = modifier.clipToBounds(),
    content = {
      RouteStepDetailHeaderChip(
        details = collapsedChips,
        modifier = Modifier
          .fillMaxWidth()
          .graphicsLayer {
            // The argument pairs here and on the expanded row mirror each other (0.5..1 onto 0..1
            // against 0..0.5 onto 1..0). So this row is the one shown at progress 1 and the
            // expanded row at progress 0.
            alpha = remap(0.5f, 1f, 0f, 1f, progress())
          },
        infoBadge = {
          AnimatedHeaderBadge(badge)
        }
      )
      RouteStepDetailHeaderChip(
        details = expandedChips,
        modifier = Modifier
          .fillMaxWidth()
          .graphicsLayer {
            alpha = remap(0f, 0.5f, 1f, 0f, progress())
          },
        infoBadge = {
          AnimatedHeaderBadge(badge)
        },
      )
    }
  ) { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    // Indices follow the order in which the content lambda emits children, collapsed first and
    // expanded second, so reordering that content would swap them.
    val collapsedChip = placeables[0]
    val expandedChip = placeables[1]

    // Height runs from the expanded height at progress 0 to the collapsed height at 1. For
    // example, 120px and 48px at progress 0.25 give 120 + 0.25 × (48 − 120) = 102px.
    val chipHeight = expandedChip.height
      .toFloat()
      .lerp(collapsedChip.height.toFloat(), progress())
      .roundToInt()

    // Width comes from constraints.maxWidth, so the caller must give a bounded width, as
    // fillMaxWidth does here. Both rows sit at the origin and overlap.
    layout(constraints.maxWidth, chipHeight) {
      collapsedChip.placeRelative(0, 0)
      expandedChip.placeRelative(0, 0)
    }
  }
}

/**
 * Progress values are built as lambdas over sheetState and headerState, so they are evaluated
 * inside layout and graphicsLayer blocks rather than during composition.
 */
@Composable
internal fun RouteStepDetailHeader(
  expanded: Boolean,
  onCloseClick: () -> Unit,
  title: String,
  onTitleLongClick: () -> Unit,
  sheetState: SheetDragState,
  headerState: RouteStepDetailHeaderState,
  badge: RouteStepInfoBadge?,
  expandedChips: List<ChipDescription>,
  collapsedChips: List<ChipDescription>,
  modifier: Modifier = Modifier,
  topActions: @Composable (() -> Float) -> Unit
) {
  // Title progress is the sheet fraction scaled down by header expansion and clamped to 0..1.
  // Fraction 0.8 with expansion 0.25 gives (1 − 0.25) × 0.8 = 0.6, and an expansion of 1 forces 0
  // whatever the drag.
  val totalExpandProgress = {
    val base = sheetState.progress.fraction()
    ((1f - headerState.expansion.value) * base)
      .coerceIn(0f, 1f)
  }

  // The breakpoint is read during composition and captured by the padding lambda below.
  val breakpoint = LocalBreakpoint.current
  // Bottom padding is fixed while expanded (8dp on tablets, 0dp otherwise). Otherwise it shrinks
  // with the drag: fraction 0.25 gives 0.75 × 16 = 12dp, and fraction 1 gives 0dp.
  val contentPadding = {
    val isTablet = breakpoint == Breakpoint.Tablet

    val bottom = when {
      expanded && isTablet -> 8.dp
      expanded && !isTablet -> 0.dp
      else -> (1 - sheetState.progress.fraction()).times(16.dp)
    }

    PaddingValues(bottom = bottom)
  }

  Column(
    modifier = modifier
      .clipToBounds()
      .statusBarsPadding()
      .paddingValuesModifier(contentPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The title follows totalExpandProgress, which includes header expansion, whereas the chips
    // below follow only the inverted sheet fraction.
    TitleRow(
      title = title,
      onTitleLongClick = onTitleLongClick,
      progress = totalExpandProgress,
      onCloseClick = onCloseClick,
    )

    // progress = 0 -> Expanded chips
    // progress = 1 -> Collapsed chips
    val progress = { 1 - sheetState.progress.fraction() }
    // Top padding grows from 0 to 4dp with title progress; a progress of 0.6 gives 2.4dp.
    val chipsPadding = {
      PaddingValues(
        start = 16.dp,
        top = totalExpandProgress() * 4.dp,
        end = 16.dp,
        bottom = 16.dp,
      )
    }

    HeaderChips(
      badge = badge,
      expandedChips = expandedChips,
      collapsedChips = collapsedChips,
      progress = progress,
      modifier = Modifier
        .fillMaxWidth()
        .paddingValuesModifier(chipsPadding)
    )

    // The actions receive the same title progress lambda, so they can follow the morph while
    // visible.
    AnimatedExpandVisibility(expanded) {
      topActions(totalExpandProgress)
    }

    CircuitDivider(
      modifier = Modifier.graphicsLayer {
        // Divider opacity is the remapped sheet fraction multiplied by expansion, so an expansion
        // of 0 hides it at any drag. This is the opposite of how expansion acts on title progress,
        // where 0 leaves the fraction untouched.
        val expansion = headerState.expansion.value
        alpha = remap(0.5f, 1f, 0f, 1f, sheetState.progress.fraction())
          .times(expansion)
      },
    )
  }
}

/**
 * Overlays a two-line auto-resizing title and a one-line ellipsized title. Progress 1 shows the
 * two-line form and 0 the one-line form, and the custom Layout interpolates height and vertical
 * offsets between them.
 */
@Composable
private fun TitleRow(
  title: String,
  onTitleLongClick: () -> Unit,
  progress: () -> Float,
  onCloseClick: () -> Unit,
) {
  // Line count of the two-line title, written by onTextLayout and read in the measure block to
  // estimate per-line height; it stays 1 until the first text layout reports.
  val lineCount = remember { mutableIntStateOf(1) }

  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top,
  ) {
    Layout(
      modifier = Modifier
        .padding(start = 4.dp, top = 4.dp)
        .weight(1f),
      content = {
        AutoResizeText(
          title,
          16.sp,
          modifier = Modifier.graphicsLayer {
            alpha = remap(0.5f, 1f, 0f, 1f, progress())
          },
          maxLines = 2,
          textStyle = AppTheme.typography.title.large,
          color = AppTheme.colors.text.regular.primary,
          onTextLayout = { layout ->
            lineCount.intValue = layout.lineCount
          }
        )
        Text(
          modifier = Modifier
            .graphicsLayer {
              alpha = remap(0f, 0.5f, 1f, 0f, progress())
            }
            .combinedClickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
              onLongClick = onTitleLongClick,
              onClick = {}
            ),
          text = title,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis,
          style = AppTheme.typography.heading.medium,
          color = AppTheme.colors.text.regular.primary
        )
      }
    ) { measurables, constraints ->
      val placeables = measurables.map { it.measure(constraints) }
      // AutoResizeText is the first child and the one-line Text the second, matching emission
      // order.
      val linedText = placeables[0]
      val singleLineText = placeables[1]

      /**
       * In both the expanded and collapsed positions, the first line of the title is centred
       * on the same line, 20dp from the top.
       */
      val lineCenterY = 20.dp.toPx()

      // For example, at density 2, lineCenterY is 40px; a 48px one-line height gives 40 − 24 = 16,
      // plus 2px makes 18px. Negative centring offsets are clamped to 0, so text never starts
      // above the row's top.
      val yCollapsed = 1.dp.toPx() +
        (lineCenterY - singleLineText.height / 2f).roundToInt().coerceAtLeast(0)

      // Average line height by integer division, with coerceAtLeast(1) keeping the divisor
      // non-zero. For example, 56px over 2 lines gives 28px, so only the first line, not the whole
      // block, is centred on lineCenterY.
      val linedTextHeight = linedText.height / lineCount.intValue.coerceAtLeast(1)

      val yExpanded = 2.dp.toPx() +
        (lineCenterY - linedTextHeight / 2f).roundToInt().coerceAtLeast(0)

      // Height goes from one-line height plus yCollapsed at progress 0 to two-line height plus
      // yExpanded at 1.
      val height = (singleLineText.height + yCollapsed)
        .lerp(linedText.height + yExpanded, progress())
        .roundToInt()

      // Distance the titles slide while cross-fading: the two-line title comes in from 24dp above
      // its resting spot, and the one-line title moves down to 24dp as progress reaches 1.
      val titleTravel = 24.dp.toPx()

      // For example, at density 2 with yExpanded 20px and progress 0.5: −48 + 0.5 × (20 + 48) =
      // −14px.
      val expandedTitleOffsetY = (-titleTravel)
        .lerp(yExpanded, progress())
        .roundToInt()

      val collapsedTitleOffsetY = yCollapsed
        .lerp(titleTravel, progress())
        .roundToInt()

      layout(constraints.maxWidth, height) {
        linedText.placeRelative(0, expandedTitleOffsetY)
        singleLineText.placeRelative(0, collapsedTitleOffsetY)
      }
    }

    // Modifier order gives 4dp of top padding outside a 40dp box with 4dp of inner padding, so the
    // clip shape covers the inner 32dp.
    IconButton(
      modifier = Modifier
        .align(Alignment.Top)
        .padding(top = 4.dp)
        .size(40.dp)
        .padding(4.dp)
        .clip(AppTheme.shapes.iconButton),
      onClick = onCloseClick
    ) {
      // The close icon is given no content description.
      Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
  }
}

/**
 * The badge expands from the start edge and fades in on medium-low stiffness springs, and reverses
 * both on exit. Each chip row renders its own instance, and the content lambda receives a non-null
 * badge.
 */
@Composable
private fun AnimatedHeaderBadge(
  badge: RouteStepInfoBadge?,
  modifier: Modifier = Modifier
) {
  AnimatedVisibility(
    badge,
    modifier = modifier,
    enter = expandHorizontally(
      spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntSize.VisibilityThreshold,
      ),
      Alignment.Start
    ) + fadeIn(
      spring(stiffness = Spring.StiffnessMediumLow)
    ),
    exit = shrinkHorizontally(
      spring(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntSize.VisibilityThreshold,
      ),
      Alignment.Start
    ) + fadeOut(
      spring(stiffness = Spring.StiffnessMediumLow)
    ),
  ) { visibleBadge ->
    HeaderBadge(visibleBadge)
  }
}

@Composable
private fun HeaderBadge(badge: RouteStepInfoBadge, modifier: Modifier = Modifier) {
  // Each handled value picks a text, a colour set and an icon. NOT_OPTIMIZED passes no painter,
  // and any value not listed falls to else and renders nothing.
  when (badge) {
    RouteStepInfoBadge.DELIVERED -> StopDeliveryBadge(
      text = stringResource(id = R.string.delivered_button),
      colors = DeliveryBadgeColors.success(),
      painter = painterResource(id = R.drawable.check_circle),
      modifier = modifier
    )

    RouteStepInfoBadge.PICKED_UP -> StopDeliveryBadge(
      text = stringResource(id = R.string.picked_up_button),
      colors = DeliveryBadgeColors.success(),
      painter = painterResource(id = R.drawable.check_circle),
      modifier = modifier
    )

    RouteStepInfoBadge.FAILED -> StopDeliveryBadge(
      text = stringResource(id = R.string.failed_button),
      colors = DeliveryBadgeColors.failure(),
      painter = painterResource(id = R.drawable.cross_circle_16),
      modifier = modifier
    )

    RouteStepInfoBadge.WARNING -> StopDeliveryBadge(
      text = stringResource(id = R.string.warning_stop_after_end_time),
      colors = DeliveryBadgeColors.warning(),
      painter = painterResource(id = R.drawable.clock),
      modifier = modifier
    )

    RouteStepInfoBadge.ROUTE_COMPLETED -> StopDeliveryBadge(
      text = stringResource(id = R.string.stop_sheet_route_completed_badge),
      colors = DeliveryBadgeColors.Brand,
      painter = painterResource(id = R.drawable.check_circle),
      modifier = modifier
    )

    RouteStepInfoBadge.BREAK_DONE -> StopDeliveryBadge(
      text = stringResource(id = R.string.detail_sheet_badge_break_done),
      colors = DeliveryBadgeColors.success(),
      painter = painterResource(id = R.drawable.check_circle),
      modifier = modifier
    )

    RouteStepInfoBadge.BREAK_SKIPPED -> StopDeliveryBadge(
      text = stringResource(id = R.string.detail_sheet_badge_break_skipped),
      colors = DeliveryBadgeColors.failure(),
      painter = painterResource(id = R.drawable.cross_circle_16),
      modifier = modifier
    )

    RouteStepInfoBadge.NOT_OPTIMIZED -> StopDeliveryBadge(
      text = stringResource(id = R.string.not_optimized_title),
      colors = DeliveryBadgeColors.warning(),
      modifier = modifier
    )

    else -> Unit
  }
}

/**
 * Builds and remembers the header state, passing it the pixel value of an 80dp maximum drag-handle
 * padding.
 */
@Composable
internal fun rememberRouteStepDetailHeaderState(): RouteStepDetailHeaderState {
  val maxDragHandlePadding = 80.dp
  val maxDragHandlePaddingPixels = maxDragHandlePadding.dpToPx()

  // remember is keyed on the converted pixel value, so a different value builds a new state object
  // and drops the old one along with whatever it held.
  return remember(maxDragHandlePaddingPixels) {
    RouteStepDetailHeaderState(maxDragHandlePaddingPixels)
  }
}
