package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

internal class OffsetShiftProvider(
    private val shift: Float,
    private val alpha: () -> Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // Shifts upwards by `shift` as alpha goes from 1 down to 0
        val y = ((1f - alpha().coerceIn(0f, 1f)) * -shift).dp
        return with(density) { IntOffset(0, y.roundToPx()) }
    }
}
