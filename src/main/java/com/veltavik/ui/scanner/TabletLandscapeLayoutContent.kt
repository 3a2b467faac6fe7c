/*
 * Draws the scanner overlay for a tablet in landscape inside a BoxWithConstraints: a prompt under
 * the scan window, a language button at the bottom, a photo capture button at the right edge and a
 * 480dp-wide result sheet. Each element's visibility comes from uiState's scanResult and
 * recognizerMode. The language and photo buttons can never be shown together. The sheet reports
 * its size into the two MutableIntState holders passed in, so whoever owns them can react to the
 * sheet's dimensions.
 */
package com.veltavik.ui.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.veltavik.ui.photo.CapturePhotoButton
import com.veltavik.ui.scanner.components.LanguageSelectButton
import util.DensityUtils

/**
 * Holds every input the layout reads; only widthState and heightState are written, and only by the
 * sheet's size callback.
 */
private class TabletLandscapeLayoutContent(
  private val rect: Rect,
  private val isVisible: Boolean,
  private val uiState: LabelScannerState,
  private val sheetState: LabelScannerState.OverlayState,
  private val onSheetAction: (ResultSheetEvent) -> Unit,
  private val alignment: Alignment,
  private val padding: PaddingValues,
  private val onLanguageClick: () -> Unit,
  private val onPhotoClick: () -> Unit,
  private val widthState: MutableIntState,
  private val heightState: MutableIntState,
) {

  /**
   * Needs BoxWithConstraintsScope for align and for maxHeight, which caps the sheet.
   */
  @Composable
  fun BoxWithConstraintsScope.Content() {
    AnimatedVisibility(
      visible = isVisible,
      // Places the prompt below the middle of the scan window.
      modifier = Modifier.align(Alignment.Center).offset {
        // At density 2 with a 300px-tall rect this gives 112 + 150 = 262px below the box centre.
        IntOffset(0, 56.dp.roundToPx() + DensityUtils.roundToInt(rect.height) / 2)
      },
      enter = fadeIn(),
      exit = fadeOut()
    ) {
      ScannerPrompt(
        rect = rect,
        mode = uiState.recognizerMode,
      )
    }

    // Needs a Found result in a non-barcode mode. A barcode hit or any result that is not Found
    // keeps the language button hidden.
    val isFoundInTextOnly =
      uiState.scanResult is LabelScannerState.ScanResult.Found && uiState.recognizerMode != RecognizerMode.Barcode
    AnimatedVisibility(
      visible = isFoundInTextOnly,
      modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding()
        .padding(bottom = 32.dp),
      enter = fadeIn() + slideInVertically { it },
      exit = fadeOut() + slideOutVertically { it },
    ) {
      LanguageSelectButton(
        textRecognitionLanguages = uiState.textRecognitionLanguages,
        selectedTextRecognitionLanguage = uiState.selectedTextRecognitionLanguage,
        onClick = onLanguageClick
      )
    }

    // Visible exactly when the language button's Found condition fails, so the two buttons swap
    // rather than overlap.
    AnimatedVisibility(
      visible = uiState.scanResult !is LabelScannerState.ScanResult.Found,
      modifier = Modifier.align(Alignment.CenterEnd).navigationBarsPadding().padding(end = 48.dp),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      CapturePhotoButton(onClick = { onPhotoClick() })
    }
    val heightDp = maxHeight
    // The scroll cap of maxHeight minus 108dp matches paddingBottom (56 + 52 = 108dp). On an
    // 800dp-tall box the content scrolls past 692dp.
    resultSheet(
      sheetState = sheetState,
      onSheetAction = onSheetAction,
      modifier = Modifier
        .align(alignment)
        .padding(padding)
        .width(480.dp),
      scrollModifier = Modifier.heightIn(
        max = heightDp - 108.dp
      ),
      paddingTop = 0.dp,
      paddingBottom = 56.dp + 52.dp,
      onSizeChanged = {
        widthState.intValue = it.width
        heightState.intValue = it.height
      },
      maxHeight = maxHeight
    )
  }
}
