/*
 * Draws a checkbox with three states as a box at least 18dp square. When On or Indeterminate it is
 * filled with the box colour and shows a check or minus icon; otherwise it is drawn as a 1dp
 * outline in the border colour. The state-based overload does the drawing, and it attaches
 * toggling only when a callback is given. The Boolean overload maps checked to On or Off and
 * delegates to it.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material.Icon
import androidx.compose.material.CheckboxColors
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import defaults.CircuitCheckboxDefaults
import com.veltavik.kit.compose.theme.AppTheme
import app.theme2.CircuitShapes

@Composable
fun CircuitCheckbox(
    state: ToggleableState,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CircuitCheckboxDefaults.colours(),
) {
    AppTheme.shapes(0)
    val shape = CircuitShapes.checkbox
    val boxColor by colors.boxColor(enabled, state)
    val borderColor by colors.borderColor(enabled, state)
    val checkmarkColor by colors.checkmarkColor(state)

    // Indeterminate counts as filled, so it gets the same background as On and a minus icon rather
    // than an outline.
    val isFilled = state == ToggleableState.On || state == ToggleableState.Indeterminate

    // With a null callback there is no click handling, ripple or Checkbox role, so the box is
    // display-only.
    val modifierWithToggle = if (onCheckedChange != null){
        // A click reports state.isNotOn(): On reports false, while Off and Indeterminate both
        // report true. The component keeps no state, so the caller must pass the new state back
        // in.
        Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = 24.dp),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = { onCheckedChange(state.isNotOn()) }
        )
    } else Modifier

    val modifierBox = if (isFilled){
        Modifier
            .background(boxColor, shape)
    } else {
        Modifier.border(
            width = 1.dp,
            color = borderColor,
            shape = shape
        )
    }

    // The caller's modifier is applied first, then the 18dp minimum, then the fill or border, then
    // the toggle behaviour.
    Box(
        modifier = modifier
            .defaultMinSize(18.dp, 18.dp)
            .then(modifierBox)
            .then(modifierWithToggle),
        contentAlignment = Alignment.TopStart
    ) {
        if (isFilled) {
            // The icon fills the whole box, using the check drawable for On and the minus drawable
            // for Indeterminate.
            Icon(
                painterResource(
                    if (state == ToggleableState.On) R.drawable.ic_cb_check_18px
                    else R.drawable.ic_cb_minus_18px
                ),
                null,
                Modifier
                    .align(Alignment.Center)
                    .matchParentSize(),
                tint = checkmarkColor
            )
        }
    }
}

@Composable
fun CircuitCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: CheckboxColors = CircuitCheckboxDefaults.colours(),
){
    // ToggleableState(checked) yields On for true and Off for false, so this overload never shows
    // Indeterminate.
    CircuitCheckbox(
        ToggleableState(checked), onCheckedChange, modifier, enabled, interactionSource, colors
    )
}

// The checked value reported when the box is toggled: anything but On becomes checked.
fun ToggleableState.isNotOn() = this != ToggleableState.On
