/*
 * Builds the tablet portrait scanner overlay as a composable lambda to be run inside a
 * BoxWithConstraints. It places a prompt centered around the anchor, a capture button at the
 * bottom while nothing is found, a language button once an Address result is found, and a result
 * sheet. heightState links the last two: the sheet writes its collapsible content height into it,
 * and the language button's bottom padding reads it so the button stays above the sheet.
 */
package com.veltavik.ui.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.pxToDp
import com.veltavik.ui.photo.CapturePhotoButton
import com.veltavik.ui.scanner.LabelScannerState.OverlayState
import com.veltavik.ui.scanner.LabelScannerState.ScanResult
import com.veltavik.ui.scanner.components.LanguageSelectButton
import util.DensityUtils

/**
 * The align and maxHeight calls inside resolve to the scope the returned lambda is invoked in. The
 * sheet's collapsible content is capped at half the box height, minus half the anchor height,
 * minus 32dp. With the anchor centered, that leaves at least 32dp between the content's top and
 * the anchor's bottom edge.
 */
fun BoxWithConstraintsScope.tabletPortraitLayoutContent(
    anchorBounds: Rect,
    visible: Boolean,
    state: LabelScannerState,
    sheetState: OverlayState,
    onEvent: (LabelScannerEvent) -> Unit,

    heightState: MutableIntState,

    onSubmit: () -> Unit,
    onCapture: () -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val enter = fadeIn()
    val exit = fadeOut()
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .align(Alignment.Center)
            .offset {
                // Moves the prompt down by half the anchor height plus 56dp. With the anchor
                // centered in the box, the prompt's center sits 56dp below the anchor's bottom
                // edge.
                IntOffset(
                    x = 0,
                    y = DensityUtils.toPxInt(anchorBounds.height) / 2 + 56.dp.roundToPx()
                )
            },
        enter = enter,
        exit = exit,
    ) {
        // The prompt fades in and out with visible, and its text depends on the current recognizer
        // mode.
        ScannerPrompt(anchorBounds, state.recognizerMode)
    }

    val typeCodeButtonPadding by animateDpAsState(
        targetValue = 16.dp + pxToDp(if (state.recognizerMode == RecognizerMode.Address) heightState.intValue else 0).coerceAtLeast(16.dp),
        label = "Type code button padding",
    )
    val isFound = state.scanResult is ScanResult.Found
    val showLanguageSelect = isFound && state.recognizerMode == RecognizerMode.Address
    AnimatedVisibility(
        visible = showLanguageSelect,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(bottom = typeCodeButtonPadding),
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        // The bottom padding is 16dp plus the larger of 16dp and the sheet height, and the sheet
        // height counts only in Address mode. A 200dp sheet gives 216dp, while any other mode
        // gives 32dp. Changes to this padding animate.
        LanguageSelectButton(
            currentLanguage = state.language,
            enabled = state.languageSelectEnabled,
            onClick = onSubmit,
        )
    }

    AnimatedVisibility(
        visible = !isFound,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(bottom = 32.dp),
        enter = fadeIn(animationSpec = tween(delayMillis = 300)) +
                slideInVertically(
                    animationSpec = tween(delayMillis = 300),
                    initialOffsetY = ShutterButtonEnterTransition
                ),
        exit = fadeOut(animationSpec = tween()),
    ) {
        // The enter transition waits 300ms before fading and sliding in, while the exit starts at
        // once. So the button leaves as soon as the result is Found.
        CapturePhotoButton(onClick = onCapture)
    }

    val sheetMaxHeight = maxHeight / 2 - pxToDp(DensityUtils.toPxInt(anchorBounds.height) / 2) - 32.dp
    resultSheet(
        state = sheetState,
        onEvent = onEvent,
        minContentHeight = 64.dp,
        initialContentHeight = 32.dp + pxToDp(anchorBounds.bottom),
        maxHeight = maxHeight,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .widthIn(max = 480.dp)
            .fillMaxWidth(),
        collapsibleContentModifier = Modifier
            .heightIn(max = sheetMaxHeight),
        onCollapsibleContentHeightChanged = { heightState.intValue = it.height },
    )
}
