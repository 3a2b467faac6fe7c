/*
 * Forwards a tap offset to viewModel.onTapFocusArea and returns that call's Boolean result without
 * changing it.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Offset

internal class LabelScannerScreenOnTapFocusArea(
    private val viewModel: LabelScannerViewModel,
) : Function1<Offset, Boolean> {
    override operator fun invoke(offset: Offset): Boolean {
        return viewModel.onTapFocusArea(offset)
    }
}
