/*
 * Adapts the view model's onTypeCodeClick into a no-argument callback object.
 */
package com.veltavik.ui.scanner

private class TypeCodeClickRef16(private val model: LabelScannerViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onTypeCodeClick()
    }
}
