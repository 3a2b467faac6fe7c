/*
 * Wraps map buttons in a circular raised card and sets the content colour its children inherit.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors

@Composable
public fun MapActionCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    CircuitSurface(
        modifier = modifier,
        shape = CircleShape,
        color = LocalCircuitColors.current.background.primary.raised,
        elevation = 16.dp,
    ) {
        // Material icons and text read these locals by default, so children draw in the primary
        // foreground at full opacity instead of inheriting a dimmed alpha.
        CompositionLocalProvider(
            LocalContentColor provides LocalCircuitColors.current.foreground.primary.base,
            LocalContentAlpha provides 1.0F
        ) {
            content()
        }
    }
}
