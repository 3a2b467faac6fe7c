package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.veltavik.components.events.detectTapConsumable

/**
 * Pointer input handler of the scanner layout.
 */
internal class ScannerTapHandler(
    private val scannerState: LabelScannerState,
    private val onTap: (Offset) -> Boolean,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Allow taps to be registered only if a result has been found.
        if (scannerState.result is LabelScannerState.ScanResult.Found) {
            // Pointer events are collected only when the scope is invoked while a result is Found.
            // Any other state returns at once, and no taps are handled.
            scope.detectTapConsumable(onTap)
        }
    }
}
