/*
 * Wraps the Material IconButton and forwards click, enabled state, interaction source and content
 * unchanged. It always turns minimum touch-target enforcement on for that button.
 */
package com.veltavik.kit.compose.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircuitIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // Providing true overrides an ancestor that turned enforcement off, so a small icon still gets
    // the Material minimum touch area.
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides true) {
        IconButton(
            onClick = onClick,
            modifier = modifier,
            content = content,
            enabled = enabled,
            interactionSource = interactionSource,
        )
    }
}
