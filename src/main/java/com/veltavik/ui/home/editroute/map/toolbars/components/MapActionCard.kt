package com.veltavik.ui.home.editroute.map.toolbars.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp


import com.veltavik.kit.compose.base.CircuitSurface

import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun MapActionCard(
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.small,
    content: @Composable (MapActionCardScope.() -> Unit),
) {
    // Every card gives its content the same 1dp elevation scope.
    val scope = MapActionCardScope(elevation = 1.dp)

    CircuitSurface(
        modifier = modifier,
        shape = shape,
        color = AppTheme.current.background.content.faint,
        // The border is left out entirely when the theme flag is set
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.current.border.content.subtle,
        ).takeUnless {
            // In the light theme the border becomes null, so the surface draws with no
            // outline at all.
            AppTheme.current.isLight
        },
        elevation = 4.dp,
    ) {
        // Content is forced to full alpha so the card text is not dimmed by an inherited content
        // alpha.
        CompositionLocalProvider(
            LocalContentColor provides AppTheme.current.foreground.content.emphasis,
            LocalContentAlpha provides 1f,
        ) {
            content.invoke(scope)
        }
    }
}
