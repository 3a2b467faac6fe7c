/*
 * Wraps the Material TopAppBar so that its slots take their colours and text style from the
 * Circuit theme composition locals. Each slot is wrapped in a CompositionLocalProvider that sets
 * content alpha to 1 and a themed content colour, so theme colours show at full opacity. The title
 * also gets the app-bar title text style. Callers supply only the slot content, and may override
 * background, content colour and elevation.
 */
package com.veltavik.kit.compose.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography

/**
 * Default colours are read from LocalCircuitColors at the call site, so they follow the nearest
 * provided theme.
 */
@Composable
fun CircuitAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = LocalCircuitColors.current.background.primary.appBar,
    contentColor: Color = LocalCircuitColors.current.content.primary.text,
    elevation: Dp = 0.dp,
) {
    TopAppBar(
        title = {
            CompositionLocalProvider(
                LocalContentAlpha provides 1f,
                LocalContentColor provides LocalCircuitColors.current.content.primary.title,
            ) {
                ProvideTextStyle(value = LocalTypography.current.titles.appBar) {
                    title()
                }
            }
        },
        modifier = modifier,
        navigationIcon = navigationIcon?.let {
            {
                // A null navigationIcon stays null, so TopAppBar reserves no navigation slot;
                // otherwise the lambda is wrapped with the icon colouring.
                CompositionLocalProvider(
                    LocalContentAlpha provides 1f,
                    LocalContentColor provides LocalCircuitColors.current.content.primary.icon,
                ) {
                    it()
                }
            }
        },
        actions = {
            CompositionLocalProvider(
                LocalContentAlpha provides 1f,
                LocalContentColor provides LocalCircuitColors.current.content.primary.icon,
            ) {
                // Full height with centred vertical alignment keeps action icons centred in the
                // bar and packed to the end.
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}
