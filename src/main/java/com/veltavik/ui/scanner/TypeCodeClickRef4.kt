/*
 * Adapts the view model's onTypeCodeClick into a no-argument callback object.
 */
package com.veltavik.ui.scanner

private class TypeCodeClickRef4(private val model: LabelScannerViewModel) : () -> Unit {
    override fun invoke() {
        model.onTypeCodeClick()
    }
}
