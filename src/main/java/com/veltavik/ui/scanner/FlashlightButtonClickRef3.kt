/*
 * Adapts the view model's onFlashlightButtonClick into a no-argument callback object.
 */
package com.veltavik.ui.scanner

private class FlashlightButtonClickRef3(private val model: LabelScannerViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onFlashlightButtonClick()
    }
}
