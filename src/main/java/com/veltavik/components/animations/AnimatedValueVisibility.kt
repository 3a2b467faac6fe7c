package com.veltavik.components.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Shows [content] while [value] is not null; when it turns null the content animates out still
 * showing the last non-null value.
 */
@Composable
fun <T : Any> AnimatedValueVisibility(
    value: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = fadeOut() + shrinkOut(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    var shown by remember { mutableStateOf(value) }
    if (value != null && value != shown) shown = value
    AnimatedVisibility(visible = value != null, modifier = modifier, enter = enter, exit = exit) {
        shown?.let { content(it) }
    }
}
