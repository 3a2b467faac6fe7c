/*
 * Adapts viewModel.onFlashlightButtonClick into a no-argument function value for the scanner
 * screen.
 */
package com.veltavik.ui.scanner

internal class LabelScannerScreenOnFlashlightButtonClick(
    private val viewModel: LabelScannerViewModel,
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.onFlashlightButtonClick()
    }
}
