/*
 * Computes an offset that puts content 64dp plus half the search rect's height below its anchor,
 * converting dp with the supplied Density.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal class MobilePortraitLayoutSheetOffset(
    private val rect: Rect,
) : Function1<Density, IntOffset> {
    override operator fun invoke(density: Density): IntOffset {
        // Example at density 2: a rect 301.6 px tall rounds to 302, and integer halving gives 151,
        // so y = 128 + 151 = 279.
        return IntOffset(
            x = 0,
            y = with(density) { 64.dp.roundToPx() } + rect.height.roundToInt() / 2,
        )
    }
}
