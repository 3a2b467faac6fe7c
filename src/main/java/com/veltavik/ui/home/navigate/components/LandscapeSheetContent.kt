/*
 * Wraps the caller's composable content in LandscapeSheet, passing the modifier and content
 * through unchanged.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun LandscapeSheetContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) = LandscapeSheet(
    modifier = modifier,
    content = content,
)
