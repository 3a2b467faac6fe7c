/*
 * Draws one row of a route's stop list, in a default and a skipped variant. In the default item, a
 * tap selects the stop and a long press deletes it through StopListActions, using the model's key.
 * StopLineLayout measures the text content first and then stretches the vertical stop line to that
 * height. Both variants share StopAddress, AddressLineOne, DoneIcon and StopExtraDetails, so
 * changes to these affect both. Colors come from theme attributes resolved during composition; the
 * default item animates them, while the skipped item applies them directly.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.AttrColorResolver as AttrColor
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.StopChipList
import com.veltavik.components.stops.details.InlineStopDetails
import com.veltavik.core.entity.Attempt
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.editroute.StopBadge
import app.editroute.StopListActions
import app.editroute.StopUiModel
import app.ui.context.resolveColor
import app.ui.context.resolveString
import app.theme2.CircuitShapes

/**
 * Width of the left column that holds the line and badge. StopLineLayout reserves this width, and
 * the skipped item's info icon box uses it too, so icons in both variants line up.
 */
val StopLineWidth = 50.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DefaultStopListItem(
    model: StopUiModel,
    listener: StopListActions,
    modifier: Modifier = Modifier,
) {
    // The background fades over 300 ms between the muted color, used for the next stop, and the
    // subdued color, used for every other stop.
    val backgroundColor by animateColorAsState(
        AttrColor(if (model.isNextStop) R.attr.bgDefaultMuted else R.attr.bgDefaultSubdued).resolveColor(),
        animationSpec = tween(durationMillis = 300),
    )
    // The caller's modifier goes to StopSwipeLayout, not to the clickable column inside it.
    StopSwipeLayout(model, listener, modifier) {
        // A long press calls onStopDeleted straight away, and a tap calls onStopSelected, both
        // with model.key. The interaction source is remembered so it stays the same across
        // recompositions.
        Column(
            modifier = Modifier
                .background(backgroundColor)
                .combinedClickable(
                    indication = LocalIndication.current,
                    interactionSource = remember { MutableInteractionSource() },
                    onLongClick = { listener.onStopDeleted(model.key) },
                    onClick = { listener.onStopSelected(model.key) },
                ),
        ) {
            // StopLineLayout finds its children by position: the first emitted child is the line
            // and the second is the content. Keep this order.
            StopLineLayout {
                StopLine(model)
                StopContent(model)
            }
        }
    }
}

@Composable
private fun StopLine(
    model: StopUiModel,
    modifier: Modifier = Modifier,
) {
    // Copying the icon to a local val lets the when below smart-cast it and read resId or number.
    val icon = model.icon

    // A null line color means there is no line: the box above turns transparent, and the box below
    // is left out.
    val resolvedLineAboveColor = model.lineAboveColor?.resolveColor()
    val resolvedLineBelowColor = model.lineBelowColor?.resolveColor()
    val resolvedIconColor = model.iconTint.resolveColor()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .width(StopLineWidth)
            .fillMaxHeight(),
    ) {
        // Line above
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(12.dp)
                .background(resolvedLineAboveColor ?: Color.Transparent)
                .drawWithContent {
                    // With showDot, the stroke runs down the centre of the box at the box's full
                    // width. Without it, a 2-pixel stroke runs along the left edge. With no color,
                    // nothing is drawn.
                    if (resolvedLineAboveColor != null && model.showDot) {
                        drawLine(
                            color = resolvedLineAboveColor,
                            start = Offset(size.width / 2, 0f),
                            end = Offset(size.width / 2, size.height),
                            strokeWidth = size.width,
                        )
                    } else if (resolvedLineAboveColor != null) {
                        drawLine(
                            color = resolvedLineAboveColor,
                            start = Offset(0f, 0f),
                            end = Offset(0f, size.height),
                            strokeWidth = 2f,
                        )
                    }
                },
        )
        // Fixed 2dp gap between the line above and the badge.
        Spacer(Modifier.height(2.dp))
        // Each badge kind has its own top padding: 7dp for the 10dp dot, 3dp for the 18dp icon,
        // and none for the number text.
        when (icon) {
            is StopBadge.BlankBadge -> Box(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .size(10.dp)
                    .clip(CircuitShapes.pill)
                    .background(resolvedIconColor),
            )
            is StopBadge.IconBadge -> Icon(
                painter = painterResource(id = icon.resId),
                tint = resolvedIconColor,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(18.dp),
            )
            is StopBadge.NumberBadge -> Text(
                text = icon.number,
                color = resolvedIconColor,
                style = LocalAppTypography.current.heading.strong,
            )
        }
        // Line below
        if (resolvedLineBelowColor != null) {
            // The lower line starts 2dp below the badge.
            Spacer(Modifier.height(2.dp))
            // weight(1f) fills the rest of the column's height. That height is fixed to the
            // content height by StopLineLayout, so the line reaches the bottom of the item.
            Box(
                modifier = modifier
                    .width(2.dp)
                    .weight(1f)
                    .background(resolvedLineBelowColor),
            )
        }
    }
}

@Composable
private fun StopContent(
    model: StopUiModel,
    modifier: Modifier = Modifier,
) {
    // Faded stops use the muted foreground for the address, and other stops use the platform
    // primary text color. The change is animated with the default spec.
    val addressColor by animateColorAsState(
        AttrColor(
            if (model.isFaded) {
                R.attr.fgDefaultMuted
            } else {
                android.R.attr.textColorPrimary
            },
        ).resolveColor(),
    )
    // The same choice as the address color, but with the platform secondary text color for stops
    // that are not faded.
    val detailsColor by animateColorAsState(
        AttrColor(
            if (!model.isFaded) {
                android.R.attr.textColorSecondary
            } else {
                R.attr.fgDefaultMuted
            },
        ).resolveColor(),
    )
    // Chips and properties follow the model's own text color, not the faded state.
    val extraDetailsColor by animateColorAsState(model.textColor.resolveColor())
    // Because the line is stretched to the content height, this 12dp bottom padding also sets the
    // space below the line.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.padding(bottom = 12.dp),
    ) {
        // The default item passes the model's time, while the skipped variant passes null to hide
        // it.
        StopAddress(
            item = model,
            color = addressColor,
            time = model.time,
            lineTwoColor = detailsColor,
        )
        StopExtraDetails(model, extraDetailsColor)
    }
}

/**
 * Both sections are optional. Each one appears only when it has data and gets 8dp of top padding,
 * so with no chips and no properties nothing is added below the address.
 */
@Composable
private fun ColumnScope.StopExtraDetails(
    it: StopUiModel,
    extraDetailsColor: Color,
) {
    if (it.chips.isNotEmpty()) {
        StopChipList(
            chips = it.chips,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    }
    // animateContentSize smooths height changes, for example when maxProperties changes how many
    // rows InlineStopDetails shows.
    if (it.properties.hasProperties()) {
        InlineStopDetails(
            properties = it.properties,
            maxItems = it.maxProperties,
            modifier = Modifier
                .padding(top = 8.dp)
                .animateContentSize(),
            color = extraDetailsColor,
        )
    }
}

/**
 * This variant has no swipe wrapper and no StopLineLayout. A fixed info icon takes the place of
 * the badge and line, and an optional delete button sits at the end.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SkippedStopListItem(
    model: StopUiModel,
    listeners: StopListActions,
    modifier: Modifier = Modifier,
) {
    // Unlike the default item, these colors switch at once when isFaded changes.
    val addressColor = AttrColor(
        if (!model.isFaded) {
            android.R.attr.textColorPrimary
        } else {
            R.attr.fgDefaultMuted
        },
    ).resolveColor()
    val detailsColor = AttrColor(
        if (!model.isFaded) {
            android.R.attr.textColorSecondary
        } else {
            R.attr.fgDefaultMuted
        },
    ).resolveColor()

    // The click lambdas are remembered with listeners and model as keys, so a new model instance
    // creates new lambdas.
    val onStopDeleted = remember(listeners, model) {
        { listeners.onStopDeleted(model.key) }
    }
    val onStopSelected = remember(listeners, model) {
        { listeners.onStopSelected(model.key) }
    }

    // The background uses the same next-stop rule as the default item, but without animation.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .background(
                AttrColor(
                    if (model.isNextStop) {
                        R.attr.bgDefaultMuted
                    } else {
                        R.attr.bgDefaultSubdued
                    },
                ).resolveColor(),
            )
            .combinedClickable(
                onLongClick = onStopDeleted,
                onClick = onStopSelected,
            ),
    ) {
        // The box is StopLineWidth wide, so the info icon sits where the badge sits in default
        // items.
        Box(
            contentAlignment = Alignment.TopCenter,
            modifier = Modifier.width(StopLineWidth),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.info),
                tint = model.iconTint.resolveColor(),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(24.dp),
            )
        }
        // weight(1f) gives the text the width left between the icon box and the optional delete
        // button.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .padding(top = 14.dp),
        ) {
            // With a null time the time text is left out, but DoneIcon still shows the attempt
            // result.
            StopAddress(
                item = model,
                modifier = Modifier.padding(end = 10.dp),
                color = addressColor,
                time = null,
                lineTwoColor = detailsColor,
            )
            // The skipped message appears only when the model has one.
            model.skippedMessage?.let {
                Text(
                    text = it.resolveString(),
                    style = LocalAppTypography.current.body.regular,
                    color = model.textColor.resolveColor(),
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
            // The extra details use the model's text color directly, without the animation the
            // default item applies.
            StopExtraDetails(model, model.textColor.resolveColor())
        }
        // The delete icon deletes the stop, as the long press does.
        if (model.showDeleteButton) {
            // This remember call runs only while the button is shown. Its cached lambda is dropped
            // when showDeleteButton turns false.
            val onDelete = remember(listeners, model) {
                { listeners.onStopDeleted(model.key) }
            }
            CircuitIconButton(
                onClick = onDelete,
                modifier = Modifier.padding(top = 4.dp, end = 4.dp),
            ) {
                Icon(
                    painter = painterResource(id = com.eltavo.route_optimiser.R.drawable.delete),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}

/**
 * Stacks line one and line two in a weighted column, with either a chevron or a 6dp spacer after
 * it. The column shrinks to leave room for that end element.
 */
@Composable
private fun StopAddress(
    item: StopUiModel,
    color: Color,
    time: String?,
    lineTwoColor: Color,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f),
        ) {
            AddressLineOne(item, color, time)
            // Line two is limited to a single line and ends with an ellipsis when too long, unlike
            // line one.
            Text(
                text = item.lineTwo.resolveString(),
                style = LocalAppTypography.current.body.regular,
                color = lineTwoColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp),
            )
        }
        // Without the chevron, a 6dp spacer still keeps the text away from the edge.
        if (item.showDisclosureIcon) {
            DisclosureIcon()
        } else {
            Spacer(Modifier.width(6.dp))
        }
    }
}

@Composable
private fun DisclosureIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = com.eltavo.route_optimiser.R.drawable.chevron_right),
        tint = LocalCircuitColors.current.icons.secondary.tint,
        contentDescription = null,
        modifier = modifier.size(24.dp),
    )
}

/**
 * Line one takes the free width and can wrap to several lines. The time and status group always
 * keeps at least 60dp at the end.
 */
@Composable
private fun AddressLineOne(
    item: StopUiModel,
    color: Color,
    time: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The 8dp end padding separates the address from the time group.
        Text(
            text = item.lineOne.resolveString(),
            style = LocalAppTypography.current.body.strong,
            color = color,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        )

        // The time and the status icon are aligned to the end of a row with a minimum width
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.widthIn(min = 60.dp),
        ) {
            // The time text is composed only when a time is given. The done icon after it is
            // composed in every case.
            if (time != null) {
                Text(
                    text = time,
                    style = LocalAppTypography.current.body.strong,
                    color = color,
                )
            }
            // DoneIcon is always present, even when it draws nothing, so a change of attempt can
            // animate in place.
            DoneIcon(
                attempt = item.attempt,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/**
 * When the attempt changes, the new icon slides in from above (offset minus its height) and the
 * old one slides out downward. For example, going from null to SUCCEEDED slides the check in, and
 * going back to null slides it out with nothing in its place.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun DoneIcon(attempt: Attempt?, modifier: Modifier = Modifier) {
    AnimatedContent(
        targetState = attempt,
        modifier = modifier,
        transitionSpec = {
            ContentTransform(
                targetContentEnter = slideIn { IntOffset(0, -it.height) },
                initialContentExit = slideOut { IntOffset(0, it.height) },
            )
        },
    ) {
        // Any other value, including null, draws nothing.
        when (it) {
            Attempt.SUCCEEDED -> Icon(
                painter = painterResource(id = com.eltavo.route_optimiser.R.drawable.check_done_complete),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            Attempt.FAILED -> Icon(
                painter = painterResource(id = R.drawable.error_circle),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            else -> Unit
        }
    }
}

/**
 * Needs at least two children: the line first, then the content. With fewer, indexing the
 * measurables fails. Any children after the second are neither measured nor placed.
 */
@Composable
private fun StopLineLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Places the stop line next to the stop content and stretches the line to the content height
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val lineWidth = StopLineWidth.roundToPx()
        // The content gets the incoming maximum width minus the line width, never below zero, with
        // no minimum width. For example, a 1080 px maximum and a 150 px line leave 930 px for the
        // content.
        val contentPlaceable = measurables[1].measure(
            constraints.copy(minWidth = 0, maxWidth = (constraints.maxWidth - lineWidth).coerceAtLeast(0)),
        )
        // The line is measured at exactly lineWidth by the content's height. If the content is 200
        // px tall, the line gets 150 x 200 px, whatever its own size request.
        val linePlaceable = measurables[0].measure(Constraints.fixed(lineWidth, contentPlaceable.height))
        // The layout is as wide as the line plus the measured content, and as tall as the content.
        layout(lineWidth + contentPlaceable.width, contentPlaceable.height) {
            // placeRelative mirrors both positions in right-to-left layouts, so the line stays on
            // the start side.
            linePlaceable.placeRelative(0, 0)
            contentPlaceable.placeRelative(lineWidth, 0)
        }
    }
}
