/*
 * Modifiers and a colour helper for step rows. The selection tint reads the press state from the
 * row's interaction source, checkedOf maps checked and enabled onto it, and done markers use the
 * marker colour at 40% opacity.
 */
package com.veltavik.components.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import com.veltavik.kit.compose.theme.AppTheme
import markers.StepMarkerStyle
import stepcard.toComposeColor

/**
 * A step card's background in multi-selection ([selectionMode]): tinted while selected or pressed.
 * Outside multi-selection it is left as it is.
 */
fun Modifier.stepCardSelection(
    selectionMode: Boolean,
    isSelected: Boolean,
    interactionSource: MutableInteractionSource,
): Modifier = composed {
    // composed lets each use of the modifier collect its own press state, and that state updates
    // while the row is held down.
    val pressed by interactionSource.collectIsPressedAsState()
    // A press alone is enough to tint the row. An unselected row in selection mode shows the
    // accent while the finger is down.
    if (selectionMode && (isSelected || pressed)) background(AppTheme.colors.background.accent.faint) else this
}

/** The step row's name for [stepCardSelection]: checked in multi-selection, which [isEnabled] tells. */
fun Modifier.checkedOf(
    isChecked: Boolean,
    isEnabled: Boolean,
    interactionSource: MutableInteractionSource,
): Modifier = stepCardSelection(isEnabled, isChecked, interactionSource)

/** A done step's marker colour: the marker's own, faded. */
@Composable
fun StepMarkerStyle.toMutedComposeColor(): Color = toComposeColor().copy(alpha = 0.4f)
