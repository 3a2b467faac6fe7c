/*
 * A callback that stores each Rect it receives into the view model's searchRect property.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Rect

private class SearchRectChangedRef14(private val model: LabelScannerViewModel) : Function1<Rect, Unit> {
    override fun invoke(rect: Rect) {
        model.searchRect = rect
    }
}
