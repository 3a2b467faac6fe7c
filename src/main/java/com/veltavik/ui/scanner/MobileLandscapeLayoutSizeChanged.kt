/*
 * Stores each size reported by layout into sizeState, replacing the previous value every time.
 */
package com.veltavik.ui.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class MobileLandscapeLayoutSizeChanged(
    private val sizeState: MutableState<IntSize>,
) : Function1<IntSize, Unit> {
    override operator fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
