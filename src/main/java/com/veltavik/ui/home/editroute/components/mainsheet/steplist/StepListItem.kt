/*
 * Draws stop rows of the route's step list. DefaultStepListItem puts a swipeable, clickable row
 * around StepListItemContent, which uses StepLineLayout to place the stop's icon in a start inset
 * and its texts beside it. StepLineLayout also draws the connection lines above and below the icon
 * with drawStepConnectionCurve. Their colours come from the stop's start and end time windows, and
 * they are dotted when a window is estimated. SkippedStepListItem draws through StepCard instead,
 * adding a warning label and icon. In both kinds of row a tap calls onToggleSkip and a long press
 * calls onOpen with the stop's key.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import com.eltavo.route_optimiser.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import com.veltavik.components.steps.StepCard
import com.veltavik.components.steps.StepCardIcon
import com.veltavik.components.steps.StepCardTexts
import com.veltavik.components.steps.checkedOf
import com.veltavik.components.steps.toMutedComposeColor
import com.veltavik.ui.home.editroute.steplist.SkippedUiModel
import kotlin.NoWhenBranchMatchedException
import palette.resolveColor
import routeactions.RouteStepListActions
import routestep.StopItem
import routestep.StopTimeWindow
import stepcard.StepCardModel
import stepcard.StepDefaults
import stepcard.toComposeColor
import app.ui.context.resolveString as resolve
import app.swipe.rememberSwipeableActionsState as rememberSwipeActionsState
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Maps a trailing icon to a 22.dp icon that keeps its drawable's own colours (tint Unspecified).
 * Completed and Failed are announced by their titles, DuplicateIndicator is decorative, None emits
 * an empty spacer so the animated content still has a child, and any other value draws nothing.
 */
private val trailingStepIconLambda: @Composable AnimatedContentScope.(TrailingStepIcon) -> Unit = { icon ->
    when (icon) {
        TrailingStepIcon.DuplicateIndicator ->
            Icon(
                painter = painterResource(R.drawable.color_alert),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                tint = Color.Unspecified,
            )
        TrailingStepIcon.None -> Spacer(Modifier)

        TrailingStepIcon.Completed ->
            Icon(
                painter = painterResource(R.drawable.color_check),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                contentDescription = stringResource(R.string.delivery_successfully_title),
                tint = Color.Unspecified,
            )

        TrailingStepIcon.Failed ->
            Icon(
                painter = painterResource(R.drawable.color_cross),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(22.dp),
                contentDescription = stringResource(R.string.delivery_failed_title),
                tint = Color.Unspecified,
            )

        else -> Unit
    }
}

/**
 * This is the row for a stop that is not skipped. A muted stop fades to the subtle background over
 * 300 ms, and the swipe offset bends the connection lines as the row is dragged.
 */
@Composable
fun DefaultStepListItem(
    model: StopItem,
    listener: RouteStepListActions,
    modifier: Modifier = Modifier
) {
    val backgroundColor by animateColorAsState(
        targetValue = when {
            model.isMuted -> AppTheme.circuitTheme.background.neutral.subtle
            else -> StepDefaults.backgroundColor
        },
        label = "StepListItem backgroundColor animation",
        animationSpec = tween(durationMillis = 300)
    )
    // checkedOf and combinedClickable share this source, so the checked styling sees the same
    // presses that fire the clicks. indication is null, so combinedClickable draws no ripple of
    // its own.
    val interactionSource = remember { MutableInteractionSource() }
    // This is remembered swipe state. RouteStepSwipeLayout moves the row with it, and its offset
    // is read below to bend the lines.
    val swipeAction = rememberSwipeActionsState()

    RouteStepSwipeLayout(
        state = swipeAction,
        modifier = modifier,
        model = model,
        listener = listener
    ) {
        val item = model.copy()

        // The lines follow the drag only when the status has neither a leading nor a trailing
        // entry; otherwise the offset is 0 and they stay straight. toInt truncates, so an offset
        // of 12.7f becomes 12.
        val dragOffset = if (model.status.leading == null && model.status.trailing == null) {
            swipeAction.offset.value.toInt()
        } else 0

        // The order matters. The animated background is drawn first, the checked styling goes over
        // it, and the click handling wraps both.
        val checkedUiModifier = Modifier
            .background(backgroundColor)
            .checkedOf(
                isChecked = item.isChecked,
                isEnabled = item.isEnabled,
                interactionSource = interactionSource
            )
        // Keying remember on listener and item rebuilds these lambdas only when one of them
        // changes, so recompositions otherwise hand the same callbacks to combinedClickable.
        val onLongClick = remember(listener, item) { { listener.onOpen(item.key) } }
        val onClick = remember(listener, item) { { listener.onToggleSkip(item.key) } }


        val clickable = checkedUiModifier
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick
            )

        // The colour is read here during composition because the drawBehind block below is a plain
        // draw lambda, not a composable.
        val dividerColor = AppTheme.circuitTheme.border.neutral.normal
        StepListItemContent(
            model = item,
            indentPx = dragOffset,
            modifier = if (item.showDividerLine) {
                // The divider is drawn behind the content as a 1.dp line at the row's bottom edge
                // (see drawDividerLine).
                clickable.drawBehind { drawDividerLine(color = dividerColor) }
            } else clickable
        )
    }
}

/**
 * Skipped stops are drawn with StepCard instead of StepLineLayout, so they have no connection
 * lines. The warning label has its own clickable, so a tap on it calls onWarningClick rather than
 * toggling skip.
 */
@Composable
fun SkippedStepListItem(
    model: StopItem,
    skippedUiModel: SkippedUiModel,
    listeners: RouteStepListActions,
    modifier: Modifier = Modifier,
    onWarningClick: () -> Unit = {},
) {
    val v2Model = model.toStepCardModel()
    val onToggleSkip = remember(model, listeners) { { listeners.onToggleSkip(model.key) } }
    val onOpen = remember(model, listeners) { { listeners.onOpen(model.key) } }

    StepCard(
        model = v2Model,
        onClick = onToggleSkip,
        onLongClick = onOpen,
        modifier = modifier,
        extraContent = {
            Text(
                color = when {
                    // A done stop shows the warning label in the subtle neutral colour instead of
                    // the warning colour.
                    model.isDone -> AppTheme.circuitTheme.content.neutral.subtle
                    else -> AppTheme.circuitTheme.content.warning.strong
                },
                text = skippedUiModel.label.resolve(),
                style = AppTheme.typography.regular.caption,
                modifier = Modifier.clickable(onClick = onWarningClick),
            )
        },
        trailingContent = {
            val iconColor = when (skippedUiModel.reason.ordinal) {
                // The skip reason is chosen by its ordinal. The first constant tints the icon in
                // the warning colour and the second in the critical colour; any further constant
                // throws.
                0 -> AppTheme.circuitTheme.content.warning.normal
                1 -> AppTheme.circuitTheme.content.critical.normal
                else -> throw NoWhenBranchMatchedException()
            }
            Icon(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(20.dp)
                    .padding(all = 2.dp),
                contentDescription = null,
                painter = painterResource(R.drawable.warning),
                tint = iconColor
            )
        }
    )
}

/**
 * A 24.dp right chevron in the neutral content colour. It has no content description, so
 * accessibility services skip it.
 */
@Composable
fun DisclosureIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.chevron_right),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = AppTheme.circuitTheme.content.neutral.normal
    )
}

/**
 * AnimatedContent animates a change of icon. The new mark springs in with damping 0.75, which
 * overshoots slightly, while the old one scales out at the same time.
 */
@Composable
fun DoneIcon(
    icon: TrailingStepIcon,
    modifier: Modifier = Modifier,
) {
    AnimatedContent(
        modifier = modifier,
        targetState = icon,
        transitionSpec = {
            scaleIn(animationSpec = spring(dampingRatio = 0.75f)) togetherWith scaleOut()
        },
        label = "Done icon animation",
    ) {
        // Only Completed, Delayed and Failed have a checklist mark. Any other value shows nothing,
        // so a change to None scales the old mark away.
        when (it) {
            TrailingStepIcon.Completed -> {
                ChecklistDone(
                    color = AppTheme.circuitTheme.background.primary.subtle
                )
            }

            TrailingStepIcon.Delayed -> {
                ChecklistLate(
                    color = AppTheme.circuitTheme.content.primary.subtle
                )
            }

            TrailingStepIcon.Failed -> {
                ChecklistFail(
                    color = AppTheme.circuitTheme.background.warning.subtle
                )
            }

            else -> Unit
        }
    }
}

/**
 * StepCardTexts lays out the stop's texts from its card model. A disclosure chevron is added to
 * the row when showBadge is set, and the trailing slot shows the subtitle followed by either the
 * navigate icon or the animated done icon.
 */
@Composable
fun StepListItemTexts(
    model: StopItem,
    colorFromModel: Color,
    tint: Color,
    modifier: Modifier = Modifier
) {
    val v2Model = model.toStepCardModel()
    StepCardTexts(
        model = v2Model,
        rowContent = {
            if (model.showBadge) {
                DisclosureIcon()
            }
        },
        modifier = modifier.padding(start = 0.dp, top = 14.dp, end = 10.dp, bottom = 0.dp),
        trailingContent = { Row(verticalAlignment = Alignment.CenterVertically) {
            // subtitleOverride takes precedence over label. An override is shown in bold caption
            // and the primary colour, while the label uses regular caption in the colour passed
            // in. When both are null, no text is shown.
            val subtitle = model.subtitleOverride ?: model.label
            val subtitleOverridden = model.subtitleOverride != null

            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = if (subtitleOverridden) {
                        AppTheme.typography.bold.caption
                    } else {
                        AppTheme.typography.regular.caption
                    },
                    textAlign = TextAlign.End,
                    color = if (subtitleOverridden) {
                        AppTheme.circuitTheme.content.primary.normal
                    } else {
                        colorFromModel
                    }
                )
            }
            // A navigable stop shows the navigate arrow in place of DoneIcon, so its trailing
            // completion mark is not drawn in this row.
            if (model.isNavigable) {
                Icon(
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 2.dp),
                    contentDescription = null,
                    painter = painterResource(R.drawable.navigate),
                    tint = AppTheme.circuitTheme.content.primary.normal
                )
            } else {
                DoneIcon(
                    icon = model.trailingIcon
                )
            }
        } },
        secondaryColor = colorFromModel,
        primaryColor = tint,
    )
}

/**
 * Builds the line layout for a stop. A done stop mutes its texts, its tint and its card icon's
 * colour. The line colours and dash styles come from the stop's start and end time windows.
 */
@Composable
fun StepListItemContent(
    model: StopItem,
    indentPx: Int,
    modifier: Modifier = Modifier
) {
    val secondaryTextColor = if (model.isDone) {
        AppTheme.circuitTheme.content.neutral.subtle
    } else {
        StepDefaults.secondaryColor
    }

    val tint = if (model.isDone) {
        AppTheme.circuitTheme.content.neutral.subtle
    } else {
        StepDefaults.tintColor
    }

    StepLineLayout(
        modifier = modifier,
        top = {
            StepCardIcon(
                model.cardIcon,
                if (model.isDone) model.tint.toMutedComposeColor() else model.tint.toComposeColor()
            )
        },
        bottom = {
            StepListItemTexts(
                model = model,
                colorFromModel = secondaryTextColor,
                tint = tint
            )
        },
        dragOffset = indentPx,
        topLineColor = model.startTimeWindow?.value()?.toComposeColor()
            ?: Color.Unspecified,
        topIsDashed = model.startTimeWindow is StopTimeWindow.Estimated,
        bottomLineColor = model.endTimeWindow?.value()?.toComposeColor()
            ?: Color.Unspecified,
        bottomIsDashed = model.endTimeWindow is StopTimeWindow.Estimated,
        showEndDot = model.showEndDot
    )
}

/**
 * The first slot (the icon) goes into a start inset of width StepDefaults.lineStart and the second
 * slot (the texts) fills the rest of the width. Both start at the row's top. The lines are drawn
 * down the centre of the inset.
 */
@Composable
fun StepLineLayout(
    top: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
    dragOffset: Int,
    topLineColor: Color?,
    topIsDashed: Boolean,
    bottomLineColor: Color?,
    bottomIsDashed: Boolean,
    showEndDot: Boolean,
    modifier: Modifier = Modifier,
) {
    // This is the height of the icon area. It is written in the measure block and read while
    // drawing; measuring comes before drawing in a frame, so the bottom line starts where that
    // pass put the icon's end.
    var layoutHeight by remember { mutableIntStateOf(0) }
    val startPadding = StepDefaults.lineStart
    val verticalGap = StepDefaults.lineGap
    val topGap = 12.dp
    // This is the row's top in root coordinates, updated on every placement. It becomes the dash
    // phase, so the dots sit on a grid fixed to the root rather than to each row, and dots line up
    // across rows.
    var rootTop by remember { mutableFloatStateOf(0f) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Layout(
        content = {
            top()
            bottom()
        },
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                rootTop = coordinates.positionInRoot().y
            }
            .drawWithContent {
                val startOffset = (startPadding / 2).toPx()
                val x = if (isRtl) size.width - startOffset else startOffset
                // The top line runs from the row's top edge down to topGap (12.dp).
                if (topLineColor != null) {
                    // Here isRtl only picks which end takes the drag offset. true shifts the
                    // start, at the row's top edge, while the end at topGap stays on x.
                    drawStepConnectionCurve(
                        x = x,
                        y1 = 0f,
                        y2 = topGap.toPx(),
                        color = topLineColor,
                        dashed = topIsDashed,
                        rootTop = rootTop,
                        dragOffset = dragOffset,
                        isRtl = true
                    )
                }
                // The bottom line runs from the end of the icon area to the row's bottom edge.
                // Passing rootTop + layoutHeight as the phase keeps its dots on the same root grid
                // as the top line.
                if (bottomLineColor != null) {
                    drawStepConnectionCurve(
                        x = x,
                        y1 = layoutHeight.toFloat(),
                        y2 = size.height,
                        color = bottomLineColor,
                        dashed = bottomIsDashed,
                        rootTop = rootTop + layoutHeight,
                        dragOffset = dragOffset,
                        isRtl = false
                    )
                }
                // The lines are drawn before the content so the icon and texts cover them. The end
                // dot is drawn afterwards so it stays on top.
                drawContent()
                // A 4.dp-radius dot at the row's top edge marks the end of the line, in the top
                // line's colour. It is never drawn when there is no top colour.
                if (showEndDot && topLineColor != null) {
                    drawCircle(
                        color = topLineColor,
                        radius = 4.dp.toPx(),
                        center = Offset(x, 0f)
                    )
                }
            }
    ) { measurables, constraints ->
        val topMeasurable = measurables[0]
        // Measurables come in content order, top() then bottom(). Each slot must emit exactly one
        // layout child: an extra child is never measured or placed, and a missing one fails at
        // index 1.
        val bottomMeasurable = measurables[1]
        val startInset = startPadding.toPx().toInt()
        // The icon may be at most as wide as the inset. It is then centred in the inset: a 24px
        // icon in a 120px inset gets topX = 48.
        val topPlaceable = topMeasurable.measure(
            constraints = constraints.copy(maxWidth = startInset)
        )
        // Centers the top content horizontally within the start inset
        val topX = (startInset - topPlaceable.width) / 2
        // The icon is placed gap pixels below the row top. The same gap is counted again in
        // layoutHeight.
        val gap = verticalGap.roundToPx()
        // For example, a 60px icon, a 24px gap and 2.dp = 6px give layoutHeight 90. The bottom
        // line starts there.
        layoutHeight = topPlaceable.height + gap + 2.dp.roundToPx()
        // The texts get exactly the remaining width. coerceAtLeast(0) keeps the width valid when
        // the row is narrower than the inset.
        val bottomWidth = (constraints.maxWidth - startInset).coerceAtLeast(0)
        val bottomPlaceable = bottomMeasurable.measure(
            constraints = constraints.copy(minWidth = bottomWidth, maxWidth = bottomWidth)
        )
        val width = constraints.maxWidth
        // The row is as tall as the taller part, so a short text block still leaves room for the
        // icon and its gap.
        val height = maxOf(layoutHeight, bottomPlaceable.height)
        // placeRelative mirrors both x positions in RTL, putting the inset on the right, where the
        // draw block puts x.
        layout(width, height) {
            topPlaceable.placeRelative(
                x = topX,
                y = gap
            )
            bottomPlaceable.placeRelative(
                x = startInset,
                y = 0
            )
        }
    }
}

/**
 * The stroke is centred on y = height − 1.dp. At 3px per dp it covers 4.5px to 1.5px above the
 * bottom edge, so it stays inside the bounds.
 */
private fun DrawScope.drawDividerLine(color: Color) {
    val dividerHeight = 1.dp.toPx()
    drawLine(
        color = color,
        start = Offset(0f, size.height - dividerHeight),
        end = Offset(size.width, size.height - dividerHeight),
        strokeWidth = dividerHeight
    )
}

/**
 * The curve is a cubic from start to end whose control points share the midpoint's height. Both
 * ends leave vertically, forming an S bend that becomes a straight line when dragOffset is 0.
 */
fun DrawScope.drawStepConnectionCurve(
    x: Float,
    y1: Float,
    y2: Float,
    color: Color,
    dashed: Boolean,
    rootTop: Float,
    dragOffset: Int,
    isRtl: Boolean
) {
    // The stroke is 2.dp wide, and dots are spaced 6.dp apart when dashed.
    val stroke = 2.dp.toPx()
    val dash = 6.dp.toPx()

    // The intervals give zero-length dashes, and with the round cap below each one draws as a 2.dp
    // dot, with dots 6.dp apart. The phase shifts the pattern by the row's root position.
    val effect = if (dashed) {
        PathEffect.dashPathEffect(
            intervals = floatArrayOf(0f, dash),
            phase = rootTop
        )
    } else {
        null
    }
    // With isRtl true the start moves by the drag offset and the end stays on x; with false the
    // end moves instead. For example, x = 30 and dragOffset = 10 give a start at x 20 for true and
    // an end at x 20 for false.
    val start = if (isRtl) {
        Offset(x - dragOffset, y1)
    } else {
        Offset(x, y1)
    }

    val end = if (isRtl) {
        Offset(x, y2)
    } else {
        Offset(x - dragOffset, y2)
    }
    // Only mid's y is used. It is the halfway height that both control points share.
    val mid = lerp(start, end, 0.5f)

    val path = Path().apply {
        moveTo(
            x = start.x,
            y = start.y
        )
        // For example, from (20, 0) to (30, 12) the control points are (20, 6) and (30, 6). The
        // curve leaves straight down, crosses over at y 6, and arrives straight down.
        cubicTo(
            x1 = start.x,
            y1 = mid.y,
            x2 = end.x,
            y2 = mid.y,
            x3 = end.x,
            y3 = end.y
        )
    }

    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = stroke,
            cap = StrokeCap.Round,
            pathEffect = effect
        )
    )
}

/**
 * A custom window uses its own palette colour, a fixed window uses the normal primary content
 * colour, and a flexible window uses the subtle one.
 */
@Composable
fun StopTimeWindow.Value.toComposeColor(): Color = when (this) {
    is StopTimeWindow.Value.Custom -> resolveColor(color)
    is StopTimeWindow.Value.Fixed -> AppTheme.circuitTheme.content.primary.normal
    is StopTimeWindow.Value.Flexible -> AppTheme.circuitTheme.content.primary.subtle
}

/** Maps a StopItem to the model used by the step card. */
fun StopItem.toStepCardModel(): StepCardModel = StepCardModel(
    cardIcon = cardIcon,
    tint = tint,
    title = title,
    subtitle = subtitle,
    isChecked = isChecked,
    isEnabled = isEnabled,
    chips = chips,
    accent = accent,
    isHighlighted = isHighlighted,
    position = position,
    isDone = isDone
)
