package com.veltavik.ui.scanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable content that renders [TextOverlays] with the given [modifier] and [regions].
 */
private class TextOverlaysContent(
    private val modifier: Modifier,
    private val regions: List<DataRegion>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Passes the captured modifier and regions through unchanged, so every invocation renders
        // the same list.
        TextOverlays(modifier = modifier, regions = regions)
    }
}
