/*
 * Draws the label scanner's header bar over the camera view: a close button at the top start, a
 * centered mode selector, an optional flashlight button at the end, and one optional trailing
 * action button. LabelScannerHeaderState decides what is shown, and each click is handed back to
 * the caller through the matching callback. The trailing buttons are placed against the flashlight
 * button when it exists and against the parent's end when it does not. The private preview states
 * cover the address, no-flashlight and barcode-with-type-code variants.
 */
package com.veltavik.ui.scanner.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import app.ui.button.ButtonToggleSpec
import com.veltavik.components.compose.IconWithShadow
import com.veltavik.kit.compose.buttons.CircuitToggleButton
import com.veltavik.ui.scanner.FlashlightState
import com.veltavik.ui.scanner.LabelScannerLanguage
import com.veltavik.ui.scanner.RecognizerMode
import com.eltavo.route_optimiser.R

import com.veltavik.ui.scanner.ScannerColors

private val previewState = LabelScannerHeaderState(
  true,
  RecognizerMode.Address,
  RecognizerMode.entries,
  LabelScannerHeaderState.TrailingActionButton.None,
  FlashlightState.Off,
  LabelScannerLanguage.Latin,
  false,
)

/**
 * Only flashlightState changes, so the trailing button here is placed against the parent's end.
 */
private val previewStateNoFlashlight = previewState.copy(flashlightState = FlashlightState.NotAvailable)

/**
 * Barcode mode with the flashlight on shows the lit icon and the type-code button beside it.
 */
private val previewStateTypeCode = previewState.copy(
  selectedMode = RecognizerMode.Barcode,
  trailingActionButton = LabelScannerHeaderState.TrailingActionButton.TypeCode,
  flashlightState = FlashlightState.On,
)

@Composable
fun LabelScannerHeader(
  state: LabelScannerHeaderState,
  onCloseClick: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onLanguageSelectClick: () -> Unit,
  onModeSelect: (RecognizerMode) -> Unit,
  modifier: Modifier = Modifier,
) {
  // This 8dp padding applies to the whole layout, so every constraint to the parent is measured
  // inside it.
  ConstraintLayout(modifier = modifier.padding(horizontal = 8.dp)) {
    // The two trailing buttons get their own references because they are placed independently,
    // although both are anchored to the same spot.
    val (closeButton, modeSelector, flashlightButton) = createRefs()
    val (typeCodeButton, languageSelectButton) = createRefs()

    IconButton(
      onClick = onCloseClick,
      modifier = Modifier.size(40.dp).constrainAs(closeButton) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
      },
    ) {
      IconWithShadow(
        rememberVectorPainter(Icons.Default.Close),
        Modifier.size(24.dp),
        null,
        ScannerColors.content,
      )
    }

    AnimatedVisibility(
      visible = state.isModeSelectorVisible,
      modifier = Modifier
        .constrainAs(modeSelector) {
          // Centering on both axes keeps the selector in the middle whatever the side buttons do.
          centerTo(parent)
        }
        .padding(horizontal = 8.dp),
      enter = fadeIn() + slideInVertically { -it },
      exit = fadeOut() + slideOutVertically { -it },
    ) {
      RecognizerModeSelector(state = state, onModeSelect = onModeSelect)
    }

    // When there is no flashlight, nothing is composed for this reference, so the trailing buttons
    // must not link to it.
    if (state.flashlightState != FlashlightState.NotAvailable) {
      HeaderFlashlightButton(
        state = state.flashlightState,
        onClick = onFlashlightClick,
        modifier = Modifier.constrainAs(flashlightButton) {
          end.linkTo(parent.end)
          centerVerticallyTo(parent)
        },
      )
    }

    // Shown only for TypeCode. It shares its slot with the language button, so the two can overlap
    // briefly while one leaves and the other enters.
    AnimatedVisibility(
      visible = state.trailingActionButton == LabelScannerHeaderState.TrailingActionButton.TypeCode,
      modifier = Modifier.constrainAs(typeCodeButton) {
        // Next to the flashlight button, or at the parent's end when there is no flashlight
        val anchor = if (state.flashlightState == FlashlightState.NotAvailable) parent.end else flashlightButton.start
        centerVerticallyTo(parent)
        // The 8dp margin keeps the button apart from the flashlight button or from the parent's
        // edge.
        end.linkTo(anchor, margin = 8.dp)
      },
      enter = fadeIn() + slideInHorizontally { it },
      exit = fadeOut() + slideOutHorizontally { it },
    ) {
      TypeCodeButton(onTypeCodeClick)
    }

    AnimatedVisibility(
      visible = state.trailingActionButton == LabelScannerHeaderState.TrailingActionButton.LanguageSelect,
      modifier = Modifier.constrainAs(languageSelectButton) {
        // Next to the flashlight button, or at the parent's end when there is no flashlight
        val anchor = if (state.flashlightState == FlashlightState.NotAvailable) parent.end else flashlightButton.start
        centerVerticallyTo(parent)
        end.linkTo(anchor, margin = 8.dp)
      },
      enter = fadeIn() + slideInHorizontally { it },
      exit = fadeOut() + slideOutHorizontally { it },
    ) {
      LanguageSelectButton(state.language, state.isLanguageSelectActive, onLanguageSelectClick)
    }
  }
}

@Composable
fun HeaderFlashlightButton(
  state: FlashlightState,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  IconButton(
    onClick = onClick,
    modifier = modifier.size(40.dp),
  ) {
    IconWithShadow(
      painterResource(
        id = when (state) {
          // Only On shows the lit icon. Off and every other state show the unlit one.
          FlashlightState.On -> R.drawable.ic_flashlight_on
          else -> R.drawable.ic_flashlight_off
        }
      ),
      Modifier.size(24.dp),
      null,
      ScannerColors.content,
    )
  }
}

@Composable
fun RecognizerModeSelector(
  state: LabelScannerHeaderState,
  onModeSelect: (RecognizerMode) -> Unit,
) {
  CircuitToggleButton(
    selectedValue = state.selectedMode,
    onChanged = remember(onModeSelect) { { mode: RecognizerMode -> onModeSelect(mode) } },
    buttons = listOf(
      ButtonToggleSpec(RecognizerMode.Address, stringResource(id = R.string.camera_scan_toggle_address)),
      ButtonToggleSpec(RecognizerMode.Barcode, stringResource(id = R.string.camera_scan_toggle_barcode)),
    ),
    modifier = Modifier.width(200.dp),
    enabled = true,
  )
}
