package com.veltavik.ui.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.pxToDp
import com.veltavik.ui.photo.CapturePhotoButton
import com.veltavik.ui.scanner.components.CaptureButton
import com.veltavik.ui.scanner.components.LanguageSelectButton

/**
 * Content layout of the mobile portrait layout.
 *
 * @param bounds The bounds of the camera frame.
 * @param visible Whether the scanner prompt is visible.
 * @param scannerState The state of the scanner.
 * @param sheetState The state of the result sheet.
 * @param onSheetChange Callback to handle events from the result sheet.
 * @param contentPadding Padding values whose top padding is applied to the result sheet.
 * @param navBarHeight The peek height (in pixels) of the result sheet, so that the bottom buttons
 * can be positioned above it in barcode mode.
 * @param onLanguageClick Callback to invoke when the language select button is clicked.
 * @param onPrimaryAction Callback to invoke when the capture button is clicked.
 * @param onClose Callback to invoke when the shutter button is clicked.
 */
private class MobilePortraitContent(
    private val bounds: Rect,
    private val visible: Boolean,
    private val scannerState: LabelScannerState,
    private val sheetState: LabelScannerState.OverlayState,
    private val onSheetChange: (ResultSheetEvent) -> Unit,
    private val contentPadding: PaddingValues,
    private val navBarHeight: MutableIntState,
    private val onLanguageClick: () -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onClose: () -> Unit,
) {
    /**
     * Lays out the scanner prompt, the bottom buttons and the result sheet inside the scanner
     * layout.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Scanner prompt, offset by the camera frame bounds.
        val promptModifier = with(scope) { Modifier.align(Alignment.Center) }
            .offset { boundsOffset(bounds) }
        // The prompt only fades in and out, so it keeps its offset against the camera frame rather
        // than sliding away from it.
        AnimatedVisibility(
            visible = visible,
            modifier = promptModifier,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The prompt receives the same bounds that set its offset, so the prompt and its
            // offset both follow the camera frame.
            ScannerPrompt(
                bounds = bounds,
                mode = scannerState.mode,
            )
        }

        // In barcode mode the bottom anchored buttons are kept above the result sheet's peek area.
        val aboveNavBar = scannerState.mode == RecognizerMode.Barcode
        // Padding is the peek height in barcode mode and zero otherwise, raised to at least 16dp
        // and then 16dp added. For example, a 0px peek gives 32dp, while a peek worth 60dp gives
        // 76dp. The value animates, so the buttons move smoothly when the peek size changes.
        val aboveNavBarPadding by animateDpAsState(
            targetValue = (if (aboveNavBar) navBarHeight.intValue else 0).pxToDp().coerceAtLeast(16.dp) + 16.dp,
            label = "Type code button padding",
        )

        // Primary action (Language/Capture button): Visible only when a result has been found
        AnimatedVisibility(
            visible = scannerState.result is LabelScannerState.ScanResult.Found,
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                .navigationBarsPadding()
                .padding(bottom = aboveNavBarPadding),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            // Which primary button appears depends only on the mode, not on the result. Any mode
            // other than Barcode or Text shows nothing, although the visibility animation still
            // runs.
            when (scannerState.mode) {
                RecognizerMode.Barcode -> CaptureButton(onClick = onPrimaryAction)
                RecognizerMode.Text -> LanguageSelectButton(
                    languageCode = scannerState.language,
                    isEnabled = scannerState.isLanguageEnabled,
                    onClick = onLanguageClick,
                )
                else -> Unit
            }
        }

        // Shutter button: Visible when no result has been found
        AnimatedVisibility(
            visible = scannerState.result !is LabelScannerState.ScanResult.Found,
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }
                .navigationBarsPadding()
                .padding(bottom = 32.dp),
            enter = fadeIn(tween(delayMillis = 300)) + slideInVertically(
                animationSpec = tween(delayMillis = 300),
                initialOffsetY = { it }, // Slide up from bottom
            ),
            exit = fadeOut(),
        ) {
            // The enter transition waits 300ms, which gives the primary button time to leave
            // before this one slides up into the same bottom-centre place. Because the exit has no
            // delay, the two buttons do not overlap for long.
            CapturePhotoButton(
                onClick = onClose,
            )
        }

        // Draw the result sheet on top of any other overlay that's being shown.
        resultSheet(
            state = sheetState,
            onEvent = onSheetChange,
            contentPadding = contentPadding.calculateTopPadding(),
            halfExpandedHeight = scope.maxHeight / 2,
            fullExpandedHeight = scope.maxHeight,
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.fillMaxWidth(),
            contentModifier = Modifier.heightIn(max = scope.maxHeight / 2),
            onPeekSizeChange = { navBarHeight.intValue = it.height },
        )
    }
}
