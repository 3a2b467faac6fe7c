/*
 * Holds the scanner state, the camera view factory, the event callbacks and a modifier from
 * construction, so that a later call to invoke renders MobilePortraitLayout with exactly those
 * values.
 */
package com.veltavik.ui.scanner

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Handles the dispatching of the [MobilePortraitLayout] composable.
 */
private class MobilePortraitLayoutInvoker(
    private val scannerState: LabelScannerState,
    private val cameraViewFactory: () -> View,
    private val onTapAt: (Offset) -> Boolean,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onPermissionDenied: () -> Unit,
    private val onBoundsChanged: (Rect) -> Unit,
    private val onSettings: () -> Unit,
    private val onHelp: () -> Unit,
    private val onModeChange: (RecognizerMode) -> Unit,
    private val onSheetChange: (ResultSheetEvent) -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Passes each stored value unchanged, by name, to the matching MobilePortraitLayout parameter,
     * so the rendered layout depends only on what was given to the constructor.
     */
    @Composable
    operator fun invoke() = MobilePortraitLayout(
        scannerState = scannerState,
        cameraViewFactory = cameraViewFactory,
        onTapAt = onTapAt,
        onBack = onBack,
        onRetry = onRetry,
        onPermissionDenied = onPermissionDenied,
        onBoundsChanged = onBoundsChanged,
        onSettings = onSettings,
        onHelp = onHelp,
        onModeChange = onModeChange,
        onSheetChange = onSheetChange,
        modifier = modifier,
    )
}
