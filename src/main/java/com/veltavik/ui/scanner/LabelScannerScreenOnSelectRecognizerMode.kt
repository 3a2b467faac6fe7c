/*
 * Wraps viewModel.onSelectRecognizerMode as a function value that forwards the chosen
 * RecognizerMode to the view model.
 */
package com.veltavik.ui.scanner

internal class LabelScannerScreenOnSelectRecognizerMode(
    private val viewModel: LabelScannerViewModel,
) : Function1<RecognizerMode, Unit> {
    override operator fun invoke(recognizerMode: RecognizerMode) {
        viewModel.onSelectRecognizerMode(recognizerMode)
    }
}
