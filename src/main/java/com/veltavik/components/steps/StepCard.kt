/*
 * Draws a step card from a StepCardModel: a fixed-width icon column beside a weighted text column.
 * StepCard puts the background, the selection styling and the click handling on the whole row,
 * renders the icon slot (StepCardIcon by default), and hands the text to StepCardTexts.
 * StepCardTexts animates the text colours and provides the primary colour as the default content
 * colour. It then lays out StepAddress and StepExtraDetails. StepAddress holds AddressLineOne,
 * which carries a checkbox shown only in selection mode, plus an optional second line and a
 * trailing slot.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.veltavik.components.steps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.Checkbox
import com.veltavik.components.compose.StopChipList
import com.veltavik.components.stops.details.InlineStopDetails
import stepcard.StepCardDefaults
import stepcard.StepCardModel
import stepcard.colorOf
import app.ui.context.resolveString as resolve
import com.veltavik.kit.compose.theme.AppTheme

/**
 * The address text takes the leftover width, and the right-hand group stays between 60 and 200 dp.
 * Both children align by baseline, which overrides the row's top alignment for them. The text sets
 * no colour, so it uses LocalContentColor, the animated primary colour when it is called through
 * StepCardTexts.
 */
@Composable
public fun AddressLineOne(
    model: StepCardModel,
    content: @Composable (RowScope.() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = model.addressLineOne.resolve(),
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
                .animateContentSize()
                .alignByBaseline(),
            style = AppTheme.typography.body.medium
        )

        Row(
            modifier = Modifier
                .widthIn(60.dp, 200.dp)
                .alignByBaseline(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's content is invoked in this inner RowScope, so it can use row modifiers
            // such as weight; null adds nothing.
            content?.invoke(this)

            // The checkbox animates in and out when selectionMode changes, rather than appearing
            // abruptly.
            AnimatedVisibility(
                visible = model.selectionMode,
            ) {

                // With a null change callback the checkbox only reflects model.isSelected;
                // selection is changed through the card's own click handlers.
                Checkbox(
                    model.isSelected,
                    null,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/**
 * Click, long click and selection styling cover the whole card, while each slot lambda is optional
 * and placed in the text column or the icon column.
 */
@Composable
public fun StepCard(
    model: StepCardModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable (() -> Unit)? = null,
    rowContent: @Composable (RowScope.() -> Unit)? = null,
    extraContent: @Composable (() -> Unit)? = null,
    primaryColor: Color = StepCardDefaults.primaryColor(),
    secondaryColor: Color = StepCardDefaults.secondaryColor(),
    backgroundColor: Color = StepCardDefaults.backgroundColor(),
    icon: @Composable () -> Unit = {
        StepCardIcon(
            model.icon,
            colorOf(model.iconColor),
            Modifier.padding(top = StepCardDefaults.iconTopPadding)
        )
    },
) {
    // Remembered so the same source survives recomposition; it is shared by stepCardSelection and
    // combinedClickable, so both see the same press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    // With indication set to null the default ripple is not drawn, and the background sits under
    // the selection modifier, which comes before the click area.
    Row(
        modifier = modifier
            .background(color = backgroundColor)
            .stepCardSelection(model.selectionMode, model.isSelected, interactionSource)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onLongClick,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // A fixed icon column width keeps the text columns of neighbouring cards aligned, whatever
        // badge each one shows.
        Box(
            modifier = Modifier
                .width(StepCardDefaults.iconColumnWidth),
            contentAlignment = Alignment.TopCenter
        ) {
            icon()
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 14.dp, end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            StepCardTexts(
                model,
                trailingContent = trailingContent,
                rowContent = rowContent,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )

            // Extra content is drawn under the texts inside the weighted column, so it never
            // reaches into the icon column.
            extraContent?.invoke()
        }

    }
}

/**
 * Each badge kind adds its own top offset after the caller's modifier: Empty draws a 10 dp dot,
 * Icon draws an 18 dp tinted painter, and Label draws text. Any other kind draws nothing.
 */
@Composable
public fun StepCardIcon(
    icon: StepBadge,
    color: Color,
    modifier: Modifier = Modifier
) {
    when (icon) {
        StepBadge.Empty -> {
            Box(
                modifier = modifier
                    .padding(top = 7.dp)
                    .size(10.dp)
                    .clip(AppTheme.shapes.dot)
                    .background(color)

            )
        }

        is StepBadge.Icon -> {
            Icon(
                modifier = modifier
                    .padding(top = 3.dp)
                    .size(18.dp),
                painter = painterResource(icon.icon),
                contentDescription = null,
                tint = color
            )
        }

        is StepBadge.Label -> {
            Text(
                modifier = modifier,
                text = icon.text,
                color = color,
                style = AppTheme.typography.display.medium
            )
        }

        else ->
            Unit
    }
}

@Composable
public fun StepCardTexts(
    model: StepCardModel,
    modifier: Modifier = Modifier,
    trailingContent: @Composable (() -> Unit)? = null,
    rowContent: @Composable (RowScope.() -> Unit)? = null,
    primaryColor: Color = StepCardDefaults.primaryColor(),
    secondaryColor: Color = StepCardDefaults.secondaryColor(),
) {
    // When a caller passes a new colour, for example on a selection change, the text colour
    // animates toward it instead of jumping.
    val primaryTextColor by animateColorAsState(primaryColor, label = "primaryTextColor")
    val secondaryTextColor by animateColorAsState(secondaryColor, label = "secondaryTextColor")
    // The animated primary colour becomes the default for every descendant that sets no colour of
    // its own.
    CompositionLocalProvider(LocalContentColor provides primaryTextColor) {
        Column(
            modifier = modifier.padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // trailingContent fills StepAddress's right-hand box, while rowContent goes into the
            // inner row of AddressLineOne next to the checkbox.
            StepAddress(model, secondaryTextColor, trailingContent, rowContent)

            // Extra details use the target colour directly, without the animation.
            StepExtraDetails(model, secondaryColor)

        }
    }

}

/**
 * Builds the address block: the first line plus an optional second line in a weighted column,
 * followed by a trailing box.
 */
@Composable
internal fun StepAddress(
    model: StepCardModel,
    color: Color,
    content: @Composable (() -> Unit)?,
    rowContent: @Composable (RowScope.() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            AddressLineOne(model, content = rowContent)

            // The second line appears only when it is non-null. It is cut with an ellipsis after
            // model.addressMaxLines lines.
            model.addressLineTwo?.let {
                Text(
                    text = it.resolve(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = model.addressMaxLines,
                    style = AppTheme.typography.body.small
                )
            }
        }

        // widthIn sets only a 6 dp minimum, so the trailing box keeps that gap even when there is
        // no content and grows to fit any content.
        Box(
            modifier = Modifier.widthIn(6.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content?.invoke()

        }
    }
}

/**
 * Declared on ColumnScope, so it can only be called inside a Column. Both blocks stack under the
 * address, each with 8 dp of top spacing.
 */
@Composable
internal fun ColumnScope.StepExtraDetails(
    model: StepCardModel,
    color: Color,
) {

    // The chip list is skipped entirely when there are no chips, so its top padding adds no empty
    // space.
    if (model.chips.isNotEmpty()) {
        StopChipList(
            model.chips,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    }

    if (model.details.items.isNotEmpty()) {
        // maxItems is unlimited when the details are expanded; otherwise it is capped at
        // detailsLines, so with detailsLines 2 only two items show. animateContentSize smooths the
        // height change when detailsExpanded flips.
        InlineStopDetails(
            properties = model.details,
            modifier = Modifier
                .padding(top = 8.dp)
                .animateContentSize(),
            maxItems = if (model.detailsExpanded) Int.MAX_VALUE else model.detailsLines,
            color = color
        )
    }
}
