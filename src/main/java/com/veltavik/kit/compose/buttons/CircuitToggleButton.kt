/*
 * Draws a row of equal-width toggle segments in which at most one segment is highlighted, with a
 * rounded highlight that slides to the selected segment. CircuitToggleButton turns each
 * ButtonToggleSpec into a label button and hands them to ToggleButtonLayout. That layout measures
 * the buttons, computes a ButtonPosition per segment and then composes the background slots and
 * the highlight from those positions. ButtonPlaceHolder draws both the per-segment backgrounds and
 * the highlight, animating its horizontal offset toward the position it is given. Buttons sit at
 * zIndex 2 above the placeholders at zIndex 1, so the highlight shows through their transparent
 * containers.
 */
package com.veltavik.kit.compose.buttons

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import app.ui.button.ButtonSize
import app.ui.button.ButtonToggleSpec
import app.theme2.CircuitShapes

/**
 * Tapping the segment whose value equals selectedValue calls onReselected, and tapping any other
 * segment calls onChanged with that segment's value. The selection itself is held by the caller.
 */
@Composable
fun <T> CircuitToggleButton(
    selectedValue: T,
    onChanged: (T) -> Unit,
    buttons: List<ButtonToggleSpec<T>>,
    modifier: Modifier = Modifier,
    onReselected: () -> Unit = {},
    size: ButtonSize? = null,
    enabled: Boolean = true,
) {
    // Matching uses ==, so with duplicate values the first matching spec wins. The result is -1
    // when selectedValue matches none, which suppresses the highlight below.
    val selectedIndex = buttons.indexOfFirst { it.value == selectedValue }
    val roundBox = RoundedCornerShape(6.dp)

    // Also true for an empty list, since all() over no elements is true.
    val iconsOnly = buttons.all { it.text == null }
    // Enabled in a light theme gets a secondary fill plus a 2dp primary border. Enabled in a dark
    // theme gets tertiary with no border, and disabled gets quaternary with no border whatever the
    // theme.
    CircuitSurface(
        modifier = modifier.selectableGroup(),
        shape = CircuitShapes.sharp,
        color = if (enabled && !LocalCircuitColors.current.isDark) LocalCircuitColors.current.background.normal.secondary else if (enabled) LocalCircuitColors.current.background.normal.tertiary else LocalCircuitColors.current.background.normal.quaternary,
        border = if (enabled && !LocalCircuitColors.current.isDark) BorderStroke(2.dp, LocalCircuitColors.current.background.normal.primary) else null,
    ) {
        val padding = if (iconsOnly) 30.dp else 22.dp
        // An explicit size overrides both defaults; otherwise icon-only rows get 44dp buttons and
        // rows with any text get 36dp.
        val buttonSize = size ?: if (iconsOnly) ButtonSize(44.dp) else ButtonSize(36.dp)

        ToggleButtonLayout(
            modifier = Modifier.padding(4.dp),
            indicatorContent = { positions ->
                if (selectedIndex >= 0) {
                    // The highlight receives only the selected segment's position, so when
                    // selectedValue changes it gets a new offset and ButtonPlaceHolder slides it
                    // there.
                    ButtonPlaceHolder(positions[selectedIndex], roundBox, enabled, true)
                }
            },
            backgroundContent = { _, position -> ButtonPlaceHolder(position, roundBox, enabled, false) },
            spacing = 4.dp,
        ) {
            buttons.forEachIndexed { _, option ->
                val selected = option.value == selectedValue
                // zIndex 2 keeps each button drawn above the placeholders at zIndex 1 regardless
                // of placement order.
                val modifier = option.modifier
                    .clip(roundBox)
                    .zIndex(2f)
                    .semantics {
                        this.selected = selected
                    }
                val labelColor = if (selected) {
                    LocalCircuitColors.current.content.inverse.secondary
                } else {
                    LocalCircuitColors.current.content.normal.secondary
                }
                // Each color of the button animates towards its target on selection changes.
                val contentColor by animateColorAsState(labelColor)
                // Container and outline stay transparent so the placeholder or highlight behind
                // gives the segment its fill.
                val containerColor by animateColorAsState(Color.Transparent)
                val outlineColor by animateColorAsState(Color.Transparent)
                val iconColor by animateColorAsState(labelColor)
                val pressedContentColor by animateColorAsState(labelColor)
                val pressedOutlineColor by animateColorAsState(Color.Transparent)
                // The final argument 16 ends up as the icon size in dp via colors.iconSize.
                val colors = CircuitButtonColors(
                    contentColor,
                    containerColor,
                    iconColor,
                    outlineColor,
                    pressedContentColor,
                    pressedOutlineColor,
                    16,
                )

                CircuitLabelButton(
                    onClick = {
                        if (selectedValue == option.value) {
                            onReselected()
                        } else {
                            onChanged(option.value)
                        }
                    },
                    modifier = modifier,
                    text = option.text,
                    icon = option.icon,
                    enabled = enabled,
                    shape = roundBox,
                    size = buttonSize,
                    style = colors.toStyle(),
                    iconSize = colors.iconSize.dp,
                    contentPadding = PaddingValues(horizontal = padding),
                )
            }
        }
    }
}

/**
 * Serves both the highlight and the static backgrounds; width and height follow position directly,
 * and only the x offset is animated.
 */
@Composable
fun ButtonPlaceHolder(position: ButtonPosition, shape: Shape, enabled: Boolean, indicator: Boolean) {
    // Each move waits 250 ms and then takes 400 ms, so the highlight trails the label color
    // change, which animates with the default spec.
    val value: Dp by animateDpAsState(
        targetValue = position.offset,
        animationSpec = tween(
            durationMillis = 400,
            delayMillis = 250,
        ),
    )

    // The indicator always takes the inverse color, whether enabled or not.
    val buttonColor = if (indicator) {
        LocalCircuitColors.current.background.inverse.quaternary
    } else if (enabled && !LocalCircuitColors.current.isDark) {
        LocalCircuitColors.current.background.normal.primary
    } else {
        LocalCircuitColors.current.background.normal.quaternary
    }
    // Hidden from accessibility, since the buttons themselves carry the selected state.
    Surface(
        modifier = Modifier
            .semantics { invisibleToUser() }
            .offset(x = value)
            .width(position.width)
            .height(position.height)
            .zIndex(1f),
        shape = shape,
        color = buttonColor,
    ) {}
}

/**
 * Subcomposition is needed because the backgrounds and highlight depend on positions that exist
 * only after the items are measured.
 */
@Composable
fun ToggleButtonLayout(
    modifier: Modifier = Modifier,
    indicatorContent: @Composable (List<ButtonPosition>) -> Unit,
    backgroundContent: @Composable (Int, ButtonPosition) -> Unit,
    spacing: Dp,
    itemContent: @Composable () -> Unit,
) {
    SubcomposeLayout(
        modifier = modifier.fillMaxWidth(),
    ) { constraints ->

        val buttonWidth: Dp
        val tabMeasurables = subcompose(Slots.Tabs, itemContent)
        val tabWidth = with(this) {
            val tabCount = tabMeasurables.size
            // The width left after the gaps is split evenly with integer division, dropping the
            // remainder. For example, maxWidth 300 px, 3 items and 4dp spacing at density 2 give
            // (300 - 2*8) / 3 = 94 px each. The result is clamped to zero when the gaps exceed the
            // width.
            if (tabCount == 0) 0 else ((constraints.maxWidth - spacing.roundToPx() * (tabCount - 1)) / tabCount).coerceAtLeast(0)
        }
        // Each item is forced to exactly tabWidth, keeping the height constraints from the parent.
        val tabPlaceables = tabMeasurables.map { measurable ->
            measurable.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth))
        }
        buttonWidth = tabWidth.toDp()

        // Row height is that of the tallest item, or 0 when there are none.
        val tabRowHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0

        val tabRowWidth = constraints.maxWidth

        val positions = let {
            val count = tabMeasurables.size
            val list = ArrayList<ButtonPosition>(count)
            for (i in 0 until count) {
                // Item i starts at i*(buttonWidth + spacing); with 94 px = 47dp and 4dp spacing,
                // the third item starts at 102dp.
                val childWidth = buttonWidth * i.toFloat()
                val x = (spacing * i) + childWidth
                list.add(
                    ButtonPosition(
                        x,
                        buttonWidth,
                        tabRowHeight.toDp(),
                    ),
                )
            }
            list
        }
        // Backgrounds, then the highlight, then the items are placed in that order, so later ones
        // draw over earlier ones at equal zIndex.
        layout(tabRowWidth, tabRowHeight) {

            // Measured with unbounded Constraints and placed at the origin; each placeholder
            // shifts itself with its own offset and sizes itself from its position.
            subcompose(Slots.Background) {
                positions.forEachIndexed { index, position ->
                    backgroundContent(index, position)
                }
            }.forEach { measurable ->
                measurable.measure(Constraints()).placeRelative(0, 0)
            }

            subcompose(Slots.Indicator) { indicatorContent(positions) }.forEach { measurable ->
                measurable.measure(Constraints()).placeRelative(0, 0)
            }

            // positions has one entry per measured item, so indexing it by the placeable index
            // always matches.
            tabPlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(positions[index].offset.roundToPx(), 0)
            }
        }
    }
}
