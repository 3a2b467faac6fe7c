/*
 * Adapts the view model's onResultSheetEvent into a one-argument callback that forwards each
 * event.
 */
package com.veltavik.ui.scanner

private class ResultSheetEventRef24(private val model: LabelScannerViewModel) : Function1<ResultSheetEvent, Unit> {
    override fun invoke(event: ResultSheetEvent) {
        model.onResultSheetEvent(event)
    }
}
