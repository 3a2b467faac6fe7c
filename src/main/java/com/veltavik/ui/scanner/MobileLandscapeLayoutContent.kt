/*
 * Draws the landscape scanner overlay inside a BoxWithConstraints: a fading prompt under the
 * search rect, a capture button at the right edge, and a result sheet. Every input comes through
 * the constructor, so a new instance carries the values for one composition. The sheet reports its
 * measured size back through the two MutableIntState fields. Callers that hold those states can
 * then react to the sheet's size.
 */
package com.veltavik.ui.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.veltavik.ui.photo.CapturePhotoButton
import po.DensityUtils

/**
 * sheetWidth and sheetHeight belong to the caller and are only written here, inside the sheet's
 * size callback.
 */
internal class MobileLandscapeLayoutContent(
    private val rect: Rect,
    private val visible: Boolean,
    private val state: LabelScannerState,
    private val overlay: LabelScannerState.OverlayState,
    private val onResultSheetEvent: (ResultSheetEvent) -> Unit,
    private val alignment: Alignment,
    private val contentPadding: PaddingValues,
    private val onCapture: () -> Unit,
    private val sheetWidth: MutableIntState,
    private val sheetHeight: MutableIntState,
) {
    /**
     * Must run inside a BoxWithConstraints content block, because align and maxHeight both come
     * from the given scope.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            AnimatedVisibility(
                visible = visible,
                // Places the prompt just below the vertical center of the search rect.
                modifier = Modifier.align(
                    Alignment.Companion.Center,
                ).offset {
                    // For example, at density 2 with a rect 300 px tall, y is 80 plus half the
                    // rounded height, so 80 + 150 = 230 px below center if that rounding keeps
                    // 300.
                    IntOffset(
                        x = 0,
                        y = 40.dp.roundToPx() + DensityUtils.roundToInt(rect.height) / 2,
                    )
                },
                enter = fadeIn(),
                exit = fadeOut(),
            ) { ScannerPrompt(rect, state.recognizerMode) }
            // The capture button fades out once the scan result is Found and returns for any other
            // result.
            AnimatedVisibility(
                visible = state.scanResult !is LabelScannerState.ScanResult.Found,
                modifier = Modifier.navigationBarsPadding().align(
                    Alignment.Companion.CenterEnd,
                ).padding(end = 32.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) { CapturePhotoButton(onClick = { onCapture() }) }
            // The sheet takes half the width and is placed by the given alignment. Its height is
            // capped at the box height minus the 90dp drag handle, so a 400dp box allows at most
            // 310dp.
            resultSheet(
                overlay = overlay,
                onEvent = onResultSheetEvent,
                topPadding = 0.dp,
                dragHandleHeight = 90.dp,
                screenHeight = scope.maxHeight,
                modifier = Modifier.fillMaxWidth(0.50f).align(alignment)
                    .padding(contentPadding),
                modifier2 = Modifier.heightIn(max = scope.maxHeight - 90.dp),
                onSheetSizeChanged = {
                    sheetWidth.intValue = it.width
                    sheetHeight.intValue = it.height
                },
            )
        }
    }
}
