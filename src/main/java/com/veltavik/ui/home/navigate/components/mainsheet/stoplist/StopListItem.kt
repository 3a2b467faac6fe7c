/*
 * Draws one row of the stop list sheet in two variants: a regular row and a skipped-stop row. The
 * regular row is wrapped in StopSwipeLayout, and StopLineLayout places it as two children:
 * StopLine, a fixed-width left column with connector segments and a stop icon, and StopContent,
 * which holds the address, subtitle, attempt icon, chips and details. The skipped row uses a plain
 * Row with an info icon in the left column. Both variants reuse StopAddress and StopExtraDetails,
 * and both report clicks to StopItemListener by model.id. Colours come from theme attributes
 * through ColorAttr, and the regular row animates them.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.theme.AttrColorResolver as ColorAttr
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.StopChips
import com.veltavik.components.stops.details.InlineStopDetails
import com.veltavik.core.entity.Attempt
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import resources.resolve
import resources.resolveColor
import stopitem.StopIcon
import stopitem.StopItem
import stopitem.StopItemListener
import theme.Shapes

/**
 * One width shared by StopLine, the skipped row's left Box and the arithmetic in StopLineLayout,
 * so the right child's measured width always matches the column that is actually drawn.
 */
private val ColumnWidth = 50.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DefaultStopListItem(
    model: StopItem,
    listener: StopItemListener,
    modifier: Modifier = Modifier
) {
    // The colour is resolved again on each recomposition, so flipping isSelected changes the
    // target, and the colour fades between the muted and subdued attributes over 300 ms.
    val backgroundColor by animateColorAsState(
        ColorAttr(
            if (model.isSelected) R.attr.bgDefaultMuted
            else R.attr.bgDefaultSubdued
        ).resolveColor(),
        tween(300)
    )
    StopSwipeLayout(model, listener, modifier) {
        // Remembered so the same source survives recomposition; a new source on each pass would
        // drop the press state in the middle of a gesture.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current

        Column(
            Modifier
                .background(backgroundColor)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { listener.onClick(model.id) },
                    onLongClick = { listener.onLongClick(model.id) }
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // StopLineLayout takes its children by position: the line column must come first and
            // the content second, and any other child count throws from its require check.
            StopLineLayout {
                // Left column
                StopLine(item = model, modifier = Modifier)

                // Right column (main content)
                StopContent(
                    item = model,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 14.dp, end = 10.dp)
                )
            }
        }
    }
}

/**
 * Skipped variant: it has no swipe wrapper and its background switches without animation. The left
 * column shows an info icon tinted with lineColor instead of connector segments. The address is
 * passed with a null addressLine, so only the attempt icon appears on the right of the name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SkippedStopListItem(
    model: StopItem,
    listeners: StopItemListener,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .background(
                ColorAttr(if (model.isSelected) R.attr.bgDefaultMuted
                else R.attr.bgDefaultSubdued).resolveColor()
            )
            .combinedClickable(
                onClick = { listeners.onClick(model.id) },
                onLongClick = { listeners.onLongClick(model.id) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left column (fixed width)
        Box(
            modifier = Modifier.width(ColumnWidth),
            contentAlignment = Alignment.TopCenter
        ) {
            Icon(
                painter = painterResource(R.drawable.info),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(24.dp),
                tint = model.lineColor.resolveColor()
            )
        }

        // Right column (main content)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 14.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // addressLine is null here, so AddressLineOne's right side holds only the DoneIcon
            // within its 60 dp minimum.
            StopAddress(
                item = model,
                addressColor = ColorAttr(
                    if (model.isMuted) R.attr.fgDefaultMuted
                    else android.R.attr.textColorPrimary
                ).resolveColor(),
                addressLine = null,
                subtitleColor = ColorAttr(
                    if (!model.isMuted) android.R.attr.textColorSecondary
                    else R.attr.fgDefaultMuted
                ).resolveColor(),
                modifier = Modifier.padding(end = 10.dp)
            )

            // Only this variant renders the note; StopContent in regular rows never shows
            // model.note.
            if (model.note != null) {
                Text(
                    text = model.note.resolve(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = model.textColor.resolveColor(),
                    style = LocalTypography.current.regular.small
                )
            }

            // Uses the unanimated textColor, whereas StopContent passes an animated noteColor;
            // StopExtraDetails is a ColumnScope extension, so it can only be called from inside a
            // Column.
            StopExtraDetails(model, model.textColor.resolveColor())
        }

        // The trailing button appears only when showInfoButton is set, and it sends onInfoClick
        // with the stop id, separate from the row's own click.
        if (model.showInfoButton) {
            CircuitIconButton(
                onClick = { listeners.onInfoClick(model.id) },
                modifier = Modifier.padding(top = 4.dp, end = 4.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.info),
                    contentDescription = stringResource(id = R.string.view_instructions)
                )
            }
        }
    }
}

@Composable
private fun StopAddress(
    item: StopItem,
    addressColor: Color,
    addressLine: String?,
    subtitleColor: Color,
    modifier: Modifier = Modifier
) {
    // The text column takes all width left after the trailing element: a 24 dp chevron when
    // showDisclosure is set, otherwise a 6 dp spacer.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            AddressLineOne(item, addressColor, addressLine)

            // The subtitle is clipped to one line with an ellipsis, while the name above can wrap.
            Text(
                text = item.subtitle.resolve(),
                modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                color = subtitleColor,
                style = LocalTypography.current.regular.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (item.showDisclosure) DisclosureIcon()
        else Spacer(Modifier.width(6.dp))
    }
}

@Composable
private fun AddressLineOne(
    item: StopItem,
    addressColor: Color,
    addressLine: String?,
    modifier: Modifier = Modifier
) {
    // The name gets the weighted width with an 8 dp gap, and the right side reserves at least 60
    // dp. A long name therefore wraps instead of pushing the address line and status icon out.
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            text = item.name.resolve(),
            color = addressColor,
            style = LocalTypography.current.regular.medium
        )

        // Right
        Row(
            modifier = Modifier.widthIn(min = 60.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            if (addressLine != null) {
                Text(
                    text = addressLine,
                    color = addressColor,
                    style = LocalTypography.current.regular.medium
                )
            }

            // The attempt icon always sits after the optional address line text, at the right end
            // of the row.
            DoneIcon(item.attempt, Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
private fun DisclosureIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(R.drawable.chevron_right),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = LocalColors.current.foreground.neutral.secondary
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun DoneIcon(attempt: Attempt, modifier: Modifier = Modifier) {
    // The content is keyed on attempt, so a change compared by equals swaps the icon. The new one
    // scales in on a spring with damping 0.75, which overshoots slightly, while the old one scales
    // out. Any other Attempt value renders nothing, so moving to it just shrinks the previous icon
    // away.
    AnimatedContent(
        targetState = attempt,
        modifier = modifier,
        transitionSpec = {
            scaleIn(spring(dampingRatio = 0.75f)) with scaleOut()
        }
    ) { targetState ->
        when (targetState) {
            is Attempt.Completed -> {
                Icon(
                    painter = painterResource(R.drawable.done),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ColorAttr(R.attr.fgSuccessDefault).resolveColor()
                )
            }

            is Attempt.Skipped -> {
                Icon(
                    painter = painterResource(R.drawable.skip),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ColorAttr(R.attr.fgWarningDefault).resolveColor()
                )
            }

            is Attempt.Failed -> {
                Icon(
                    painter = painterResource(R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ColorAttr(R.attr.fgDangerDefault).resolveColor()
                )
            }

            else -> { /* NOOP */
            }
        }
    }
}

@Composable
private fun StopLineLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            // The right child is measured first at an exact width, then the left child is limited
            // to the right child's height. This lets the connector segments stretch to exactly the
            // content height. For example, with maxWidth 1080 px at density 3, ColumnWidth is 150
            // px, so the right child is measured at exactly 930 px. The layout itself is maxWidth
            // wide and as tall as the right child.
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // require throws IllegalArgumentException when the child count is not 2.
                require(measurables.size == 2) { "StopLineLayout must contain exactly 2 children" }

                val leftMeasurable = measurables[0]
                val rightMeasurable = measurables[1]

                // The right child takes exactly the width left beside the fixed left column,
                // the left child is then limited to the right child's height.
                val rightWidth = (constraints.maxWidth - ColumnWidth.toPx().toInt()).coerceAtLeast(0)
                val rightConstraints = constraints.copy(
                    minWidth = rightWidth,
                    maxWidth = rightWidth
                )
                val rightPlaceable = rightMeasurable.measure(rightConstraints)

                // Capping maxHeight at the right child's height gives StopLine's fillMaxHeight and
                // its weighted bottom segment a bounded height to fill.
                val leftPlaceable = leftMeasurable.measure(
                    constraints.copy(maxHeight = rightPlaceable.height)
                )

                val height = rightPlaceable.height
                val width = constraints.maxWidth

                // The right child is offset by the left child's measured width, not by
                // ColumnWidth, and placeRelative mirrors both positions in right-to-left layouts.
                return layout(width, height) {
                    leftPlaceable.placeRelative(0, 0)
                    rightPlaceable.placeRelative(leftPlaceable.width, 0)
                }
            }
        }
    )
}

/**
 * Render the line in the left side of the stop item.
 */
@Composable
private fun StopLine(
    item: StopItem,
    modifier: Modifier = Modifier
) {
    val lineIcon = item.lineIcon
    // A null top or bottom colour means that connector segment is left out; each colour is
    // resolved once per composition.
    val topLineColorValue = item.topLineColor?.resolveColor()
    val bottomLineColorValue = item.bottomLineColor?.resolveColor()
    val lineColorValue = item.lineColor.resolveColor()
    Column(
        modifier
            .width(ColumnWidth)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The top segment is always 12 dp tall and becomes transparent without a colour, which
        // keeps the icon at the same height in every row. With highlightLine and a top colour, a 4
        // dp radius circle is drawn centred on the segment's top edge, so half of it lies above
        // the box.
        Box(
            modifier = Modifier
                .width(2.dp)
                .height(12.dp)
                .background(topLineColorValue ?: Color.Transparent)
                .drawWithContent {
                    drawContent()
                    if (item.highlightLine) {
                        topLineColorValue?.let { color ->
                            drawCircle(
                                color = color,
                                radius = 4.dp.toPx(),
                                center = center.copy(y = 0f)
                            )
                        }
                    }
                }
        )
        Spacer(Modifier.height(2.dp))
        // Dot and Resource are aligned on the same centre: the dot sits 7 + 5 = 12 dp below the
        // spacer and the icon 3 + 9 = 12 dp. Text has no padding, and any other icon type draws
        // nothing.
        when (lineIcon) {
            is StopIcon.Dot -> {
                Box(
                    modifier = Modifier
                        .padding(top = 7.dp)
                        .size(10.dp)
                        .clip(Shapes.round)
                        .background(lineColorValue)
                )
            }

            is StopIcon.Resource -> {
                Icon(
                    painter = painterResource(lineIcon.resId),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .size(18.dp),
                    tint = lineColorValue
                )
            }

            is StopIcon.Text -> {
                Text(
                    text = lineIcon.text,
                    color = lineColorValue,
                    style = LocalTypography.current.emphasized.medium
                )
            }

            else -> Unit
        }

        // The bottom segment takes weight 1 of the column, so it runs from the icon to the bottom
        // edge, which StopLineLayout bounds to the content height.
        if (bottomLineColorValue != null) {
            Spacer(Modifier.height(2.dp))

            Box(
                modifier = modifier
                    .width(2.dp)
                    .weight(1f)
                    .background(bottomLineColorValue)
            )
        }
    }
}

@Composable
private fun StopContent(
    item: StopItem,
    modifier: Modifier = Modifier
) {
    // Each text colour animates with the default spec when isMuted toggles, because its target is
    // recomputed on every recomposition.
    val primaryTextColor by animateColorAsState(
        ColorAttr(
            if (item.isMuted) R.attr.fgDefaultMuted
            else android.R.attr.textColorPrimary
        ).resolveColor()
    )
    val secondaryTextColor by animateColorAsState(
        ColorAttr(
            if (!item.isMuted) android.R.attr.textColorSecondary
            else R.attr.fgDefaultMuted
        ).resolveColor()
    )
    val noteColor by animateColorAsState(item.textColor.resolveColor())
    Column(
        modifier = modifier.padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Unlike the skipped variant, the item's own addressLine is shown beside the name here.
        StopAddress(item, primaryTextColor, item.addressLine, secondaryTextColor)
        StopExtraDetails(item, noteColor)
    }
}

@Composable
private fun ColumnScope.StopExtraDetails(item: StopItem, color: Color) {
    // Chips and details each render only when non-empty, each with 8 dp top padding.
    // animateContentSize lets the details block animate height changes instead of jumping.
    if (item.chips.isNotEmpty()) {
        StopChips(item.chips, Modifier.fillMaxWidth().padding(top = 8.dp))
    }

    if (item.details.isNotEmpty()) {
        InlineStopDetails(
            details = item.details,
            modifier = Modifier.padding(top = 8.dp).animateContentSize(),
            detailsId = item.detailsId,
            textColor = color
        )
    }
}
