/*
 * A callback that passes a tap Offset to the view model's onTapFocusArea and returns that method's
 * Boolean unchanged.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Offset

private class TapFocusAreaRef13(private val model: LabelScannerViewModel) : Function1<Offset, Boolean> {
    override fun invoke(offset: Offset): Boolean {
        return model.onTapFocusArea(offset)
    }
}
