/*
 * Adapts the view model's onSelectRecognizerMode into a callback that forwards the chosen
 * RecognizerMode.
 */
package com.veltavik.ui.scanner

private class SelectRecognizerModeRef17(private val model: LabelScannerViewModel) : Function1<RecognizerMode, Unit> {
    override fun invoke(recognizerMode: RecognizerMode) {
        model.onSelectRecognizerMode(recognizerMode)
    }
}
