/*
 * Renders the delivery signature screen in Compose: a top bar with Back and Done, a signer-name
 * field, and a bordered pad built around InkPad and a ComposeViewHolder. SignatureScreen is the
 * entry point. It passes flags and callbacks down to AppBar and MainContent, and MainContent hands
 * the holder and the clear flags on to SignaturePad. The caller owns all state; these composables
 * only reflect the empty, clearable and savable flags and forward name, clear, done and back
 * events. Inside the pad, a fading placeholder with a dotted baseline sits under InkPad, and a
 * fading Clear button sits on top.
 */
package com.veltavik.ui.delivery.signature

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.kit.compose.base.CircuitAppBar
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.inputs.StatefulTextField
import com.veltavik.kit.compose.theme.LocalAppTypography
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.eltavo.route_optimiser.R

import app.ui.button.ButtonStyle
import app.theme2.CircuitShapes

import interop.ComposeViewHolder

/**
 * Top bar with an empty title and a back icon that has no content description; Done follows
 * isDoneEnabled, so the caller decides when saving is allowed.
 */
@Composable
private fun AppBar(
  isDoneEnabled: Boolean,
  onDone: () -> Unit,
  onBack: () -> Unit,
  modifier: Modifier = Modifier
) {
  CircuitAppBar(
    title = { },
    modifier = modifier,
    navigationIcon = {
      CircuitIconButton(
        onClick = onBack
      ) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
      }
    },
    actions = {
      CircuitLabelButton(
        onClick = onDone,
        label = stringResource(id = R.string.done),
        enabled = isDoneEnabled,
        style = ButtonStyle.primary(backgroundColor = LocalCircuitColors.current.foreground.main.strong),
      )
    }
  )
}

/**
 * Stacks the section title, the name field and the signature pad, each separated by 24dp of top
 * padding.
 */
@Composable
private fun MainContent(
  signerName: String,
  previousSignatureHolder: ComposeViewHolder,
  isSignatureEmpty: Boolean,
  canClearSignature: Boolean,
  onNameChange: (String) -> Unit,
  onClearSignature: () -> Unit,
  signerNameFocusRequester: FocusRequester,
  modifier: Modifier = Modifier
) {
  // Despite its name, this holds the FocusManager rather than a FocusRequester; the keyboard Done
  // action uses it only to clear focus from the name field.
  val focusRequester = LocalFocusManager.current
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      stringResource(R.string.signature_title),
      color = LocalCircuitColors.current.foreground.main.default,
      style = LocalAppTypography.current.body.bold
    )

    // The caller's FocusRequester is attached here so the caller can move focus to the name field;
    // the Done IME action matches the onDone handler below.
    StatefulTextField(
      value = signerName,
      onValueChange = onNameChange,
      modifier = Modifier
        .padding(top = 24.dp)
        .focusRequester(signerNameFocusRequester),
      placeholder = stringResource(R.string.recipient_your_name_placeholder),
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        imeAction = ImeAction.Done
      ),
      keyboardActions = KeyboardActions(
        onDone = { focusRequester.clearFocus() }
      )
    )

    // The fixed 280dp height gives the pad bounded constraints inside the scrolling column, which
    // the inner fillMaxSize and the 60% placement need.
    SignaturePad(
      holder = previousSignatureHolder,
      onClearSignature = onClearSignature,
      isSignatureEmpty = isSignatureEmpty,
      canClearSignature = canClearSignature,
      modifier = Modifier
        .padding(top = 24.dp)
        .height(280.dp)
    )
  }
}

/**
 * Layers three children in one Box: the placeholder column, then InkPad, then the Clear button, so
 * later children draw above earlier ones.
 */
@Composable
private fun SignaturePad(
  holder: ComposeViewHolder,
  onClearSignature: () -> Unit,
  isSignatureEmpty: Boolean,
  canClearSignature: Boolean,
  modifier: Modifier = Modifier
) {
  // the 'Sign here' text will be at 60% of the actual space
  val signAlpha by animateFloatAsState(
    targetValue = if (isSignatureEmpty) 1f else 0f,
    animationSpec = spring(stiffness = 200f)
  )

  // Only opacity is animated; the Clear button keeps its size and onClick whether or not
  // canClearSignature is true.
  val clearAlpha by animateFloatAsState(
    targetValue = if (canClearSignature) 1f else 0f,
    animationSpec = spring(stiffness = 200f)
  )

  CircuitCard(
    modifier = modifier,
    shape = CircuitShapes.small,
    backgroundColor = LocalCircuitColors.current.background.main.subtle,
    border = BorderStroke(1.dp, LocalCircuitColors.current.border.main.main)
  ) {
    Box(
      contentAlignment = Alignment.TopStart
    ) {
      // The custom layout places the column so that its bottom edge, where the dotted line sits,
      // lands at 60% of the available height.
      Column(
        modifier = Modifier
          .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
              // With maxHeight 700px and a 100px column, y = 420 - 100 = 320, so the column spans
              // 320 to 420px; a column taller than the 60% mark gets a negative y.
              placeable.placeRelative(0, (constraints.maxHeight * 0.6).toInt() - placeable.height)
            }
          },
        verticalArrangement = Arrangement.Top
      ) {
        // Fading with alpha keeps the text's space, so the dotted line stays in place as the
        // placeholder appears or disappears.
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .alpha(signAlpha),
          text = stringResource(R.string.signature_pad_placeholder),
          color = LocalCircuitColors.current.foreground.main.subtle,
          textAlign = TextAlign.Center,
          style = LocalAppTypography.current.title.regular
        )
        DottedLine(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(top = 12.dp)
        )
      }

      // InkPad is placed after the placeholder column, so it draws over it and fills the whole
      // card.
      InkPad(modifier = Modifier.fillMaxSize(), holder = holder)

      // Aligned to the top end and added last, so it draws above InkPad.
      CircuitLabelButton(
        modifier = Modifier
          .align(Alignment.TopEnd)
          .alpha(clearAlpha),
        onClick = { onClearSignature() },
        style = ButtonStyle.textButton(contentColor = LocalCircuitColors.current.foreground.main.subtle),
        label = stringResource(R.string.clear_button_title),
        contentPadding = PaddingValues(16.dp)
      )
    }
  }
}

/**
 * Entry composable: it styles the system bars and lays out the bar, the main content and the
 * instructions in one vertical scroll. It holds no state of its own.
 */
@Composable
internal fun SignatureScreen(
  state: ComposeViewHolder,
  name: String,
  isSignatureEmpty: Boolean,
  canClearSignature: Boolean,
  canSaveSignature: Boolean,
  // Events
  onNameChange: (String) -> Unit,
  onDone: () -> Unit,
  onBack: () -> Unit,
  onClear: () -> Unit,
  nameFocusRequester: FocusRequester,
  modifier: Modifier = Modifier
) {
  val systemBarsStyler = rememberSystemUiController()
  // Runs on every recomposition: both bars become transparent, with dark icons when the theme is
  // light; the inset paddings below keep content out from under them.
  systemBarsStyler.setSystemBarsColor(Color.Transparent, darkIcons = LocalCircuitColors.current.isLight)

  val scrollState = rememberScrollState()
  // verticalScroll is applied before the status, navigation and IME paddings, so the scrolled
  // content sits inside those insets and stays above the keyboard.
  Column(
    modifier
      .fillMaxSize()
      .verticalScroll(scrollState)
      .statusBarsPadding()
      .navigationBarsPadding()
      .imePadding(),
    verticalArrangement = Arrangement.Top
  ) {
    AppBar(
      isDoneEnabled = canSaveSignature,
      onDone = onDone,
      onBack = onBack
    )

    // Receives only horizontal and top padding; the instructions text below adds its own 16dp on
    // every side.
    MainContent(
      signerName = name,
      previousSignatureHolder = state,
      isSignatureEmpty = isSignatureEmpty,
      canClearSignature = canClearSignature,
      onNameChange = onNameChange,
      onClearSignature = onClear,
      signerNameFocusRequester = nameFocusRequester,
      modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
    )

    Spacer(modifier = Modifier.weight(1f))

    // Centered caption rendered last, below the spacer.
    Text(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 16.dp),
      text = stringResource(R.string.recipient_signature_instructions),
      color = LocalCircuitColors.current.foreground.main.subtle,
      textAlign = TextAlign.Center,
      style = LocalAppTypography.current.body.caption
    )
  }
}

/**
 * Draws a horizontal dotted rule across the full width it is given, on a 2dp-tall canvas.
 */
@Composable
private fun DottedLine(
  modifier: Modifier = Modifier
) {
  val color = LocalCircuitColors.current.foreground.main.subtle
  Canvas(
    modifier
      .height(2.dp)
  ) {
    // The stroke is 2dp wide with round caps, so each 1dp dash grows by 1dp at each end and shows
    // as a dot.
    val lineWidth = 2.dp.toPx()
    val dots = 1.dp.toPx()
    val gaps = 8.dp.toPx()

    // Dash intervals are 1dp on and 8dp off; with the round caps, each dot spans about 3dp and the
    // visible gap between dots is about 6dp. The line runs at y 0, the canvas's top edge.
    drawLine(
      color = color,
      start = Offset(x = 0f, y = 0f),
      end = Offset(x = size.width, y = 0f),
      strokeWidth = lineWidth,
      cap = StrokeCap.Round,
      pathEffect = PathEffect.dashPathEffect(floatArrayOf(dots, gaps), 0f)
    )
  }
}
