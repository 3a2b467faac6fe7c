/*
 * Wraps viewModel.onResultSheetEvent as a one-argument function that passes each ResultSheetEvent
 * straight through.
 */
package com.veltavik.ui.scanner

internal class LabelScannerScreenOnResultSheetEvent(
    private val viewModel: LabelScannerViewModel,
) : Function1<ResultSheetEvent, Unit> {
    override operator fun invoke(event: ResultSheetEvent) {
        viewModel.onResultSheetEvent(event)
    }
}
