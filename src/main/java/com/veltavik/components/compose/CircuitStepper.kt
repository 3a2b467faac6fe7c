/*
 * Draws a bordered, 36 dp-tall row holding a minus button, a tappable number and a plus button. It
 * keeps no state of its own and reports changes upward instead. CircuitStepper works out enabled
 * flags and colours by comparing value with minValue and maxValue. It passes these to two
 * StepperIconButton instances, which fire haptic feedback before running their click lambdas. The
 * new value reaches the caller only through onValueChange, so the caller must pass it back in as
 * value for the display to change.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.base.DividerOrientation
import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

/**
 * A horizontal rounded stepper composable with a `- | value | +` layout.
 *
 * - The left button decrements the value; it is disabled once [value] reaches [minValue].
 * - The right button increments the value; it is disabled once [value] reaches [maxValue].
 * - Each button triggers haptic feedback on press.
 * - Tapping the centre label calls [onValueClicked].
 *
 * Vertical [CircuitDivider]s separate the sections.
 */
@Composable
fun CircuitStepper(
    value: Int,
    onValueChange: (Int) -> Unit,
    onValueClicked: () -> Unit,
    modifier: Modifier = Modifier,
    minValue: Int = 1,
    maxValue: Int = 99,
) {
    // Bounds are inclusive: with the defaults 1 and 99, a value of 1 disables minus and 99
    // disables plus. A value outside the range disables the matching button, so 0 leaves only plus
    // enabled.
    val canDecrement = value > minValue
    val canIncrement = value < maxValue

    val strokeColor = AppTheme.colors.stack.default.stroke
    val okColors = AppTheme.colors.stepper

    // The label dims on the same condition as the minus button. At value 1 with minValue 1 it uses
    // secondary.disabled, but reaching maxValue leaves it at primary.enabled.
    val textColor = if (value > minValue) okColors.primary.enabled else okColors.secondary.disabled
    val decrementIconTint = if (canDecrement) okColors.secondary.enabled else okColors.secondary.disabled
    val incrementIconTint = if (canIncrement) okColors.secondary.enabled else okColors.secondary.disabled

    // The border is applied before clip and uses the same shape, so the outline follows the
    // rounded corners while the children are clipped inside it.
    Row(
        modifier = modifier
            .border(1.dp, strokeColor, CircuitShapes.stepper)
            .height(36.dp)
            .clip(CircuitShapes.stepper),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decrement button
        StepperIconButton(
            iconRes = R.drawable.ic_stepper_minus,
            onClick = { onValueChange(value - 1) },
            enabled = canDecrement,
            tint = decrementIconTint,
        )

        // Dividers share strokeColor with the border and take their height from the 36 dp row.
        CircuitDivider(orientation = DividerOrientation.Vertical, color = strokeColor)

        // Value label; tapping it calls onValueClicked
        Box(
            modifier = Modifier
                .widthIn(min = 48.dp)
                .heightIn(min = 36.dp)
                .clickable(onClick = onValueClicked),
            contentAlignment = Alignment.Center,
        ) {
            // String.format uses the default locale, so the digits shown can follow that locale's
            // numbering.
            Text(
                text = "%d".format(value),
                style = AppTheme.typography.body.medium,
                color = textColor,
            )
        }

        CircuitDivider(orientation = DividerOrientation.Vertical, color = strokeColor)

        // Increment button
        StepperIconButton(
            iconRes = R.drawable.ic_stepper_plus,
            onClick = { onValueChange(value + 1) },
            enabled = canIncrement,
            tint = incrementIconTint,
        )
    }
}

/**
 * A 35 dp-wide cell that fills the row's height and centres a 20 dp icon. The caller decides the
 * tint and whether it reacts to taps.
 */
@Composable
fun StepperIconButton(
    iconRes: Int,
    onClick: () -> Unit,
    tint: androidx.compose.ui.graphics.Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Read during composition and captured by the click lambda below.
    val haptic = LocalHapticFeedback.current
    Box(
        modifier = modifier
            .fillMaxHeight()
            .width(35.dp)
            .clickable(enabled = enabled) {
                // When enabled is false, clickable ignores taps, so neither the haptic nor onClick
                // runs. This is the only thing that stops stepping past the bounds, because
                // onValueChange gets value ± 1 unclamped. For example, value 99 with maxValue 99
                // never emits 100.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            },
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription the icon carries no spoken label.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(20.dp),
        )
    }
}
