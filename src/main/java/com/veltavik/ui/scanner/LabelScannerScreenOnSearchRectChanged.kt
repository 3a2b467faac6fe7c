/*
 * Wraps viewModel.onSearchRectChanged as a function value, so each new search Rect reaches the
 * view model unchanged.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Rect

internal class LabelScannerScreenOnSearchRectChanged(
    private val viewModel: LabelScannerViewModel,
) : Function1<Rect, Unit> {
    override operator fun invoke(rect: Rect) {
        viewModel.onSearchRectChanged(rect)
    }
}
