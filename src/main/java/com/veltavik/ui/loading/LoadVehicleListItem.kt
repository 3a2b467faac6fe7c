/*
 * Renders one selectable row of the vehicle-loading list. LoadVehicleListItem stacks a transparent
 * copy of the row under the visible row inside a Box, so the row's height always includes a chip
 * line. ListItemContent lays out a fixed-width number, then the title, subtitle and chips, then a
 * check icon. Selection state, the click handler and whether a divider is shown all come from the
 * model and the caller; the row keeps no state of its own.
 */
package com.veltavik.ui.loading

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.inputs.CheckIcon
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import app.stop.detail.ChipDescription
import app.loadvehicle.LoadVehicleItemUiModel
import app.text.TextResource
import com.veltavik.components.compose.StopChipList

// Invisible copy that always has a chip line, so the item keeps its height while the chips change.
@Composable
internal fun DummyListItemContent(model: LoadVehicleItemUiModel) {
    // When chips already exist the model is used unchanged; otherwise a single VanChip with empty
    // text is added so StopChipList still has one chip to lay out.
    val dummyModel = if (model.chips.isNotEmpty()) {
        model
    } else {
        model.copy(chips = listOf(ChipDescription.VanChip(TextResource.EmptyText)))
    }
    // A zero alpha hides the copy but it still takes part in measuring, and focusable(false) is
    // applied to the copy.
    ListItemContent(
        model = dummyModel,
        modifier = Modifier
            .alpha(0f)
            .focusable(false)
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun ListItemContent(
    model: LoadVehicleItemUiModel,
    modifier: Modifier = Modifier
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // A null number gives an empty string, but the 50dp slot stays, so titles line up across rows
    // whether or not a number is shown.
    Text(
        text = model.number?.toString().orEmpty(),
        modifier = Modifier
            .width(50.dp)
            .align(Alignment.Top),
        color = LocalCircuitColors.current.foreground.accent.secondary,
        textAlign = TextAlign.Center,
        style = LocalCircuitTypography.current.body.standard
    )
    // Weight 1f gives this column whatever width is left after the 50dp number and the check icon.
    Column(
        modifier = modifier
            .weight(1f)
            .padding(start = 6.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = model.title,
            modifier = Modifier.fillMaxWidth(),
            color = LocalCircuitColors.current.foreground.neutral.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalCircuitTypography.current.body.standard
        )
        Text(
            text = model.subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = LocalCircuitColors.current.foreground.neutral.tertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalCircuitTypography.current.body.standard
        )

        // The transition runs when the chips list changes: the old chips fade out while the new
        // ones fade in.
        AnimatedContent(
            targetState = model.chips,
            transitionSpec = { fadeIn() with fadeOut() },
            content = { chips -> StopChipList(chips = chips) }
        )
    }

    // The icon only mirrors model.selected; clicks are handled by the selectable modifier on the
    // outer column.
    CheckIcon(
        checked = model.selected,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}

@Composable
internal fun LoadVehicleListItem(
    model: LoadVehicleItemUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .selectable(
            selected = model.selected,
            onClick = onClick
        ),
    verticalArrangement = Arrangement.Top
) {
    // A Box sizes itself to its largest child, so the row is at least as tall as the hidden copy;
    // animateContentSize smooths any change in that size.
    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .animateContentSize(),
        contentAlignment = Alignment.CenterStart
    ) {
        // The copy is drawn first so the visible content sits above it.
        DummyListItemContent(model = model)

        ListItemContent(
            model = model
        )
    }
    // The divider is indented 16dp.
    if (model.showDivider) {
        CircuitDivider(indent = 16.dp)
    }
}
