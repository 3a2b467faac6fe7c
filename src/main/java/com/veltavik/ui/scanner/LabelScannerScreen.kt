/*
 * Builds the label scanning screen in Compose: a camera preview, a view finder outline, a header,
 * a prompt and a result sheet, arranged differently for each breakpoint. LabelScannerScreen
 * collects the view model state and picks one of four layouts. Each layout keeps the measured size
 * of the focus canvas and, where it matters, of the result sheet, and passes them to
 * rememberViewFinderRect, which computes the finder rectangle and reports it back through
 * onBoundsChanged. ScannerLayout stacks the preview, the FocusArea canvas, the header and the
 * layout's own content. FocusArea reports its size back into the layout, so the first composition
 * yields Rect.Zero, and the real rectangle only appears once measuring has happened.
 */
package com.veltavik.ui.scanner

import android.content.res.Configuration
import android.view.View
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateRectAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.veltavik.components.compose.pxToDp
import com.veltavik.components.compose.dpToPx
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.BreakpointLayout
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.ui.scanner.LabelScannerState.ScanResult
import com.veltavik.ui.scanner.LabelScannerState.SheetState
import com.veltavik.ui.scanner.components.LabelScannerHeader
import com.veltavik.ui.scanner.components.LabelScannerHeaderState
import com.eltavo.route_optimiser.R
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Entry composable: it forwards the three screen-level callbacks and binds the rest to view model
 * methods, so every layout receives the same set of handlers.
 */
@Composable
fun LabelScannerScreen(
  viewModel: LabelScannerViewModel,
  previewViewProvider: () -> View,
  onCloseClick: () -> Unit,
  onShutterButtonClick: () -> Unit,
  onChangeLanguageClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // collectAsState recomposes the screen on every new state emission, and each layout rederives
  // its sheet and prompt visibility from that state.
  val state by viewModel.state.collectAsState()

  BreakpointLayout(modifier) {
    // Only three breakpoints are handled here; any other breakpoint renders nothing inside
    // BreakpointLayout.
    when(LocalBreakpoint.current) {
      Breakpoint.MobilePortrait -> MobilePortraitLayout(
        state = state,
        previewViewProvider = previewViewProvider,
        onTapAt = viewModel::onTapAt,
        onCloseClick = onCloseClick,
        onShutterButtonClick = onShutterButtonClick,
        onChangeLanguageClick = onChangeLanguageClick,
        onBoundsChanged = viewModel::onBoundsChanged,
        onBack = viewModel::onBack,
        onFlashlightClick = viewModel::onFlashlightButtonClick,
        onTypeCodeClick = viewModel::onTypeCodeClick,
        onRetry = viewModel::onRetry,
        onModeChange = viewModel::onModeChange,
        onSheetChange = viewModel::onSheetChange,
      )
      Breakpoint.MobileLandscape -> MobileLandscapeLayout(
        state = state,
        previewViewProvider = previewViewProvider,
        onTapAt = viewModel::onTapAt,
        onCloseClick = onCloseClick,
        onShutterButtonClick = onShutterButtonClick,
        onChangeLanguageClick = onChangeLanguageClick,
        onBoundsChanged = viewModel::onBoundsChanged,
        onBack = viewModel::onBack,
        onFlashlightClick = viewModel::onFlashlightButtonClick,
        onTypeCodeClick = viewModel::onTypeCodeClick,
        onRetry = viewModel::onRetry,
        onModeChange = viewModel::onModeChange,
        onSheetChange = viewModel::onSheetChange
      )
      Breakpoint.Tablet -> {
        // Tablets split on the configuration orientation; anything other than landscape, including
        // an undefined orientation, falls through to the portrait layout.
        when(LocalConfiguration.current.orientation) {
          Configuration.ORIENTATION_LANDSCAPE -> TabletLandscapeLayout(
            state = state,
            previewViewProvider = previewViewProvider,
            onTapAt = viewModel::onTapAt,
            onCloseClick = onCloseClick,
            onShutterButtonClick = onShutterButtonClick,
            onChangeLanguageClick = onChangeLanguageClick,
            onBoundsChanged = viewModel::onBoundsChanged,
            onBack = viewModel::onBack,
            onFlashlightClick = viewModel::onFlashlightButtonClick,
            onTypeCodeClick = viewModel::onTypeCodeClick,
            onRetry = viewModel::onRetry,
            onModeChange = viewModel::onModeChange,
            onSheetChange = viewModel::onSheetChange
          )
          else -> TabletPortraitLayout(
            state = state,
            previewViewProvider = previewViewProvider,
            onTapAt = viewModel::onTapAt,
            onCloseClick = onCloseClick,
            onShutterButtonClick = onShutterButtonClick,
            onChangeLanguageClick = onChangeLanguageClick,
            onBoundsChanged = viewModel::onBoundsChanged,
            onBack = viewModel::onBack,
            onFlashlightClick = viewModel::onFlashlightButtonClick,
            onTypeCodeClick = viewModel::onTypeCodeClick,
            onRetry = viewModel::onRetry,
            onModeChange = viewModel::onModeChange,
            onSheetChange = viewModel::onSheetChange
          )
        }
      }
      else -> {}
    }
  }
}

/**
 * Phone portrait layout: the sheet sits at the bottom, and its height shrinks the area in which
 * the view finder is centred.
 */
@Composable
fun MobilePortraitLayout(
  state: LabelScannerState,
  previewViewProvider: () -> View,
  onTapAt: (Offset) -> Boolean,
  onCloseClick: () -> Unit,
  onShutterButtonClick: () -> Unit,
  onChangeLanguageClick: () -> Unit,
  onBoundsChanged: (Rect) -> Unit,
  onBack: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onRetry: () -> Unit,
  onModeChange: (RecognizerMode) -> Unit,
  onSheetChange: (ResultSheetEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Set from ScannerLayout's onBoundsChanged, which reports the FocusArea canvas size; it starts
  // at zero, so the first pass returns Rect.Zero.
  var finderSize by remember { mutableStateOf(IntSize.Zero) }
  // Passed as offsetY, so a taller sheet lowers the bottom of the finder viewport and moves the
  // finder up.
  var sheetHeightPx by remember { mutableIntStateOf(0) }
  val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
  // Caps the finder width at 300dp here instead of the default 477dp.
  val viewFinderRect = rememberViewFinderRect(state.mode, finderSize, 0, sheetHeightPx, onBoundsChanged, 300.dp.dpToPx())

  // The sheet is only allowed to show once a result is Found; in any other result state it is
  // forced to Hidden.
  val isScanning = state.scanResult is ScanResult.Found
  val sheetState = if (isScanning) state.sheetState else SheetState.Hidden
  // The prompt needs all three conditions; the Rect.Zero check keeps it from appearing before the
  // finder has been measured.
  val showPrompt = isScanning && sheetState is SheetState.Hidden && viewFinderRect != Rect.Zero
  ScannerLayout(
    state = state,
    rect = viewFinderRect,
    previewViewProvider = previewViewProvider,
    onTapAt = onTapAt,
    onBoundsChanged = { finderSize = it },
    onCloseClick = onCloseClick,
    onBack = onBack,
    onFlashlightClick = onFlashlightClick,
    onTypeCodeClick = onTypeCodeClick,
    onRetry = onRetry,
    onLanguageClick = onChangeLanguageClick,
    onModeChange = onModeChange,
    modifier = modifier,
  ) {
    if (showPrompt) {
      ScannerPrompt(
        rect = viewFinderRect,
        mode = state.mode,
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(statusBarPadding),
      )
    }
    // The sheet's measured height feeds sheetHeightPx, which reruns rememberViewFinderRect and
    // reports a new rectangle whenever the sheet resizes.
    ResultSheet(
      sheetState = sheetState,
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .onSizeChanged { sheetHeightPx = it.height },
      onChangeLanguageClick = onChangeLanguageClick,
      onRetry = onRetry,
      onShutterButtonClick = onShutterButtonClick,
      eventCallback = onSheetChange,
    )
  }
}

/**
 * Phone landscape layout: the sheet sits at the bottom start, and its width is taken out of the
 * finder's horizontal space.
 */
@Composable
fun MobileLandscapeLayout(
  state: LabelScannerState,
  previewViewProvider: () -> View,
  onTapAt: (Offset) -> Boolean,
  onCloseClick: () -> Unit,
  onShutterButtonClick: () -> Unit,
  onChangeLanguageClick: () -> Unit,
  onBoundsChanged: (Rect) -> Unit,
  onBack: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onRetry: () -> Unit,
  onModeChange: (RecognizerMode) -> Unit,
  onSheetChange: (ResultSheetEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  val layoutDirection = LocalLayoutDirection.current
  var finderSize by remember { mutableStateOf(IntSize.Zero) }
  var sheetHeightPx by remember { mutableIntStateOf(0) }
  var sheetWidthPx by remember { mutableIntStateOf(0) }
  val sheetPadding = 16.dp
  // 16dp of padding is applied on both horizontal sides of the sheet (see sheetContentPadding), so
  // the offset below counts it twice.
  val sheetPaddingPx = sheetPadding.dpToPx()
  // Horizontal space taken by the result sheet, mirrored for right-to-left layouts
  val sheetWidthOffet = remember(sheetHeightPx, sheetWidthPx, layoutDirection) {
    // A zero height is treated as no sheet yet, giving no offset even if a width has been
    // reported.
    if (sheetHeightPx == 0) {
      0
    } else {
      // Example at density 2 with a 600px wide sheet: 2 * 32 + 600 = 664px.
      val offset = (2 * sheetPaddingPx + sheetWidthPx).roundToInt()
      // rememberViewFinderRect subtracts the absolute value from the width in both cases but only
      // uses a positive value as the left edge, so in RTL the viewport starts at the margin and
      // ends before the sheet on the right.
      when (layoutDirection) {
        LayoutDirection.Ltr -> offset
        LayoutDirection.Rtl -> -offset
      }
    }
  }
  // The sheet sits beside the finder, so only a horizontal offset is passed and the height is not
  // reduced.
  val viewFinderRect = rememberViewFinderRect(
    state.mode,
    finderSize,
    sheetWidthOffet,
    0,
    onBoundsChanged,
    300.dp.dpToPx(),
  )
  // BottomStart follows the layout direction, which puts the sheet on the right in RTL and matches
  // the negative offset above.
  val sheetAlignment = Alignment.BottomStart
  val sheetContentPadding = PaddingValues(horizontal = sheetPadding)
  val isScanning = state.scanResult is ScanResult.Found
  val sheetState = if (isScanning) state.sheetState else SheetState.Hidden
  val showPrompt = sheetState is SheetState.Hidden && viewFinderRect != Rect.Zero && isScanning
  ScannerLayout(
    state = state,
    rect = viewFinderRect,
    previewViewProvider = previewViewProvider,
    onTapAt = onTapAt,
    onBoundsChanged = { finderSize = it },
    onCloseClick = onCloseClick,
    onBack = onBack,
    onFlashlightClick = onFlashlightClick,
    onTypeCodeClick = onTypeCodeClick,
    onRetry = onRetry,
    onLanguageClick = onChangeLanguageClick,
    onModeChange = onModeChange,
    modifier = modifier,
  ) {
      if (showPrompt) {
        ScannerPrompt(
          rect = viewFinderRect,
          mode = state.mode,
          modifier = Modifier.align(Alignment.TopCenter),
        )
      }
      // The sheet reports both width and height, and either change recomputes sheetWidthOffet and
      // then the finder rectangle.
      ResultSheet(
        sheetState = sheetState,
        modifier = Modifier
          .align(sheetAlignment)
          .padding(sheetContentPadding)
          .onSizeChanged {
            sheetWidthPx = it.width
            sheetHeightPx = it.height
          },
        onShutterButtonClick = onShutterButtonClick,
        eventCallback = onSheetChange,
      )
  }
}

/**
 * Tablet landscape layout: like the phone landscape layout, but the sheet has 64dp of padding on
 * its start side only, and the default finder width cap applies.
 */
@Composable
fun TabletLandscapeLayout(
  state: LabelScannerState,
  previewViewProvider: () -> View,
  onTapAt: (Offset) -> Boolean,
  onCloseClick: () -> Unit,
  onShutterButtonClick: () -> Unit,
  onChangeLanguageClick: () -> Unit,
  onBoundsChanged: (Rect) -> Unit,
  onBack: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onRetry: () -> Unit,
  onModeChange: (RecognizerMode) -> Unit,
  onSheetChange: (ResultSheetEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  val layoutDirection = LocalLayoutDirection.current
  var finderSize by remember { mutableStateOf(IntSize.Zero) }
  var sheetHeightPx by remember { mutableIntStateOf(0) }
  var sheetWidthPx by remember { mutableIntStateOf(0) }
  val sheetPadding = 64.dp
  val sheetPaddingPx = sheetPadding.dpToPx()
  // Horizontal space taken by the result sheet, mirrored for right-to-left layouts
  val sheetWidthOffet = remember(sheetHeightPx, sheetWidthPx, layoutDirection) {
    if (sheetHeightPx == 0) {
      0
    } else {
      // Padding is counted once because it is applied only at the start. Example at density 2 with
      // an 800px sheet: 800 + 128 = 928px.
      val offset = (sheetWidthPx + sheetPaddingPx).roundToInt()
      when (layoutDirection) {
        LayoutDirection.Ltr -> offset
        LayoutDirection.Rtl -> -offset
      }
    }
  }
  // With no portraitWidthPx argument, the finder width is capped at the 477dp default.
  val viewFinderRect = rememberViewFinderRect(
    state.mode,
    finderSize,
    sheetWidthOffet,
    0,
    onBoundsChanged,
  )
  val sheetAlignment = Alignment.BottomStart
  val sheetContentPadding = PaddingValues(start = sheetPadding)
  val isScanning = state.scanResult is ScanResult.Found
  val sheetState = if (isScanning) state.sheetState else SheetState.Hidden
  val showPrompt = sheetState is SheetState.Hidden && viewFinderRect != Rect.Zero && isScanning

  ScannerLayout(
    state = state,
    rect = viewFinderRect,
    previewViewProvider = previewViewProvider,
    onTapAt = onTapAt,
    onBoundsChanged = { finderSize = it },
    onCloseClick = onCloseClick,
    onBack = onBack,
    onFlashlightClick = onFlashlightClick,
    onTypeCodeClick = onTypeCodeClick,
    onRetry = onRetry,
    onLanguageClick = onChangeLanguageClick,
    onModeChange = onModeChange,
    modifier = modifier
  ) {
      if (showPrompt) {
        ScannerPrompt(
          rect = viewFinderRect,
          mode = state.mode,
          modifier = Modifier.align(Alignment.TopCenter),
        )
      }
      ResultSheet(
        sheetState = sheetState,
        modifier = Modifier
          .align(sheetAlignment)
          .padding(sheetContentPadding)
          .onSizeChanged {
            sheetWidthPx = it.width
            sheetHeightPx = it.height
          },
        onChangeLanguageClick = onChangeLanguageClick,
        onShutterButtonClick = onShutterButtonClick,
        eventCallback = onSheetChange,
      )
  }
}

/**
 * Tablet portrait layout: the sheet is aligned bottom centre.
 */
@Composable
fun TabletPortraitLayout(
  state: LabelScannerState,
  previewViewProvider: () -> View,
  onTapAt: (Offset) -> Boolean,
  onCloseClick: () -> Unit,
  onShutterButtonClick: () -> Unit,
  onChangeLanguageClick: () -> Unit,
  onBoundsChanged: (Rect) -> Unit,
  onBack: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onRetry: () -> Unit,
  onModeChange: (RecognizerMode) -> Unit,
  onSheetChange: (ResultSheetEvent) -> Unit,
  modifier: Modifier = Modifier,
) {
  var finderSize by remember { mutableStateOf(IntSize.Zero) }
  // Both offsets are zero, so the finder is centred in the whole canvas area and the sheet's size
  // is not taken into account.
  val viewFinderRect = rememberViewFinderRect(
    state.mode,
    finderSize,
    0,
    0,
    onBoundsChanged,
  )
  var sheetHeightPx by remember { mutableIntStateOf(0) }
  val isScanning = state.scanResult is ScanResult.Found
  val sheetState = if (isScanning) state.sheetState else SheetState.Hidden
  val showPrompt = isScanning && sheetState is SheetState.Hidden && viewFinderRect != Rect.Zero

  ScannerLayout(
    state = state,
    rect = viewFinderRect,
    previewViewProvider = previewViewProvider,
    onTapAt = onTapAt,
    onBoundsChanged = { finderSize = it },
    onCloseClick = onCloseClick,
    onBack = onBack,
    onFlashlightClick = onFlashlightClick,
    onTypeCodeClick = onTypeCodeClick,
    onRetry = onRetry,
    onLanguageClick = onChangeLanguageClick,
    onModeChange = onModeChange,
    modifier = modifier,
  ) {
      if (showPrompt) {
        ScannerPrompt(
          rect = viewFinderRect,
          mode = state.mode,
          modifier = Modifier.align(Alignment.TopCenter),
        )
      }
      ResultSheet(
        sheetState = sheetState,
        modifier = Modifier
          .align(Alignment.BottomCenter)
          .onSizeChanged { sheetHeightPx = it.height },
        onChangeLanguageClick = onChangeLanguageClick,
        onShutterButtonClick = onShutterButtonClick,
        eventCallback = onSheetChange,
      )
  }
}

/**
 * Shared scaffold. It draws the preview, optional debug overlays, the focus canvas, the header and
 * then the caller's content, in that order, so later children paint on top.
 */
@Composable
fun ScannerLayout(
  state: LabelScannerState,
  rect: Rect,
  previewViewProvider: () -> View,
  onTapAt: (Offset) -> Boolean,
  onBoundsChanged: (IntSize) -> Unit,
  onCloseClick: () -> Unit,
  onBack: () -> Unit,
  onFlashlightClick: () -> Unit,
  onTypeCodeClick: () -> Unit,
  onRetry: () -> Unit,
  onLanguageClick: () -> Unit,
  onModeChange: (RecognizerMode) -> Unit,
  modifier: Modifier = Modifier,
  showFps: Boolean = false,
  content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
  // The trailing header button depends on breakpoint, result and mode. Only phone landscape in
  // Address mode gets LanguageSelect, barcode mode on phone landscape or tablet gets TypeCode, and
  // everything else gets None.
  val trailingAction = when(LocalBreakpoint.current) {
    Breakpoint.MobileLandscape ->
      if (state.scanResult is ScanResult.Found) {
        when(state.mode) {
          RecognizerMode.Address -> LabelScannerHeaderState.TrailingActionButton.LanguageSelect
          RecognizerMode.Barcode -> LabelScannerHeaderState.TrailingActionButton.TypeCode
        }
      } else {
        LabelScannerHeaderState.TrailingActionButton.None
      }
    Breakpoint.Tablet ->
      if (state.scanResult is ScanResult.Found) {
        when(state.mode) {
          RecognizerMode.Address -> LabelScannerHeaderState.TrailingActionButton.None
          RecognizerMode.Barcode -> LabelScannerHeaderState.TrailingActionButton.TypeCode
        }
      } else {
        LabelScannerHeaderState.TrailingActionButton.None
      }
    else ->
      LabelScannerHeaderState.TrailingActionButton.None
  }

  // The arguments are positional, so their order must match LabelScannerHeaderState's constructor.
  // The first is true only when a result is Found and Barcode is among the available modes.
  val headerState = LabelScannerHeaderState(
    state.scanResult is ScanResult.Found &&
      RecognizerMode.Barcode in state.availableModes,
    state.mode,
    state.availableModes,
    trailingAction,
    state.flashMode,
    state.language,
    state.showLanguageHint,
  )

  BoxWithConstraints(modifier.fillMaxSize()) {
    // The factory runs when the AndroidView is first created, so previewViewProvider is not called
    // again on recomposition.
    AndroidView(
      factory = { previewViewProvider() },
      modifier = Modifier.fillMaxSize(),
    )

    // Debug output drawn only when showFps is set: outlines of the recognised data regions plus
    // the current frame rate at the bottom start.
    if (showFps) {
      TextOverlays(Modifier.fillMaxSize(), state.dataRegions)
      Text(
        text = "FPS: ${state.frameRate}",
        modifier = Modifier
          .align(Alignment.BottomStart)
          .navigationBarsPadding(),
        color = Color.Green,
        style = AppTheme.typography.body1
          .copy(fontFamily = FontFamily.Monospace),
      )
    }

    // The finder is highlighted only when a result is Found and the computed rectangle has a
    // positive area.
    val highlightRect = if (state.scanResult is ScanResult.Found && !rect.isEmpty) rect else null
    // The fallback rectangle reaches 20dp beyond each edge. For a 400x800dp box at density 2 it
    // spans (-40,-40) to (840,1640) px. The canvas size goes to onBoundsChanged, which becomes
    // finderSize in the layouts. pointerInput is keyed on state, so the tap handler restarts with
    // each new state.
    FocusArea(
      focusRect = state.focusRect,
      // Without a view finder the focus area rests just outside the screen bounds
      rect = highlightRect ?: Rect(
        topLeft = Offset(-20.dp.dpToPx(), -20.dp.dpToPx()),
        bottomRight = Offset((20.dp + maxWidth).dpToPx(), (20.dp + maxHeight).dpToPx()),
      ),
      isLoading = state.isLoading,
      modifier = Modifier
        .fillMaxSize()
        .onSizeChanged(onBoundsChanged)
        .pointerInput(state) { ScannerTapHandler(state, onTapAt)(this) },
    )

    // The header is pinned to the top, below the system bars and 8dp further down.
    LabelScannerHeader(
      headerState,
      onCloseClick,
      onFlashlightClick,
      onTypeCodeClick,
      onLanguageClick,
      onModeChange,
      Modifier
        .fillMaxWidth()
        .align(Alignment.TopCenter)
        .systemBarsPadding()
        .padding(top = 8.dp),
    )

    // Content is composed last, so the prompt and result sheet draw above the preview, canvas and
    // header.
    content()
  }
}

/**
 * Draws the focus outline. A tap's focusRect takes priority over the view finder rectangle, and
 * the shape animates between them.
 */
@Composable
fun FocusArea(
  focusRect: Rect?,
  rect: Rect,
  isLoading: Boolean,
  modifier: Modifier = Modifier,
) {
  val cornerRadius = 20.dp.dpToPx()
  val strokeWidth = 4.dp.dpToPx()
  val strokeBorder = 24.dp.dpToPx()

  // inflate grows each side by the delta. A 100x100px tap rect at density 2 becomes 196x196px.
  val highlightRect = focusRect?.inflate(strokeBorder)

  // The target switches back to the view finder rect once focusRect is null, and the change
  // animates.
  val animatedRect = animateRectAsState(
    targetValue = highlightRect ?: rect,
    label = "Focus rect animation",
  )
  // A tap's focus outline turns amber while loading and is white otherwise, and the change animates;
  // the view finder itself is drawn as four white corner brackets over the dimmed preview.
  val viewFinderColor = animateColorAsState(
    targetValue = if (!isLoading) Color.White else Color(0xFFFCB622),
    label = "Focus rect color",
  )

  // The raw highlightRect is passed alongside the animated State objects, so the drawer can tell a
  // tap focus from the view finder.
  Canvas(modifier, FocusAreaDrawLambda(cornerRadius, highlightRect, strokeWidth, animatedRect, viewFinderColor))
}

@Composable
fun TextOverlays(
  modifier: Modifier = Modifier,
  regions: List<DataRegion>,
) {
  // Outlines each data region with a 2dp stroke; used only by the debug overlay.
  val strokeWidth = 2.dp.dpToPx()
  Canvas(modifier, TextOverlayDrawer(regions, strokeWidth))
}

/**
 * Computes the view finder rectangle from the finder size and the given offsets, and reports it to [onBoundsChanged]
 */
@Composable
fun rememberViewFinderRect(
  mode: RecognizerMode,
  finderSize: IntSize,
  offsetX: Int,
  offsetY: Int,
  onBoundsChanged: (Rect) -> Unit,
  portraitWidthPx: Float = 477.dp.dpToPx(),
): Rect {
  // The finder viewport is inset 48dp horizontally and 90dp vertically inside the measured area.
  val horizontalMargin = 48.dp.dpToPx()
  val verticalMargin = 90.dp.dpToPx()
  // Any key change recomputes the rectangle and reports it again; a mode change alters only the
  // aspect ratio.
  return remember(finderSize, offsetX, offsetY, onBoundsChanged, portraitWidthPx, horizontalMargin, verticalMargin, mode) {
    // Until the canvas has been measured, this returns Rect.Zero without calling onBoundsChanged.
    if (finderSize == IntSize.Zero) return@remember Rect.Zero

    // The offset is subtracted as an absolute value, so a negative RTL offset shrinks the width
    // just as a positive one does.
    val finderWidth = finderSize.width - offsetX.absoluteValue - (2 * horizontalMargin)
    // Callers pass 0 or a measured sheet height. Since the top stays at verticalMargin, this only
    // trims the bottom of the viewport.
    val finderHeight = finderSize.height - offsetY - (2 * verticalMargin)
    // A positive offsetX puts the left edge right at the offset, after the sheet, with no extra
    // margin. Otherwise the left edge is the margin.
    val finderViewportRect = Rect(
      offset = Offset(
        x = if (offsetX > 0) offsetX.toFloat() else horizontalMargin,
        y = verticalMargin,
      ),
      size = Size(finderWidth, finderHeight)
    )

    // This amounts to min(finderWidth, portraitWidthPx). With a 600px cap, a finderWidth of 888
    // gives 600 and a finderWidth of 400 gives 400.
    val widthPx = (finderWidth / portraitWidthPx).coerceAtMost(1f) * portraitWidthPx
    // Address uses a 5:3 ratio and Barcode a 5:2 ratio. A 600px width gives heights of 360 and
    // 240.
    val heightPx = when (mode) {
      RecognizerMode.Address -> widthPx / (5f / 3f)
      RecognizerMode.Barcode -> widthPx / (5f / 2f)
    }
    // Centred in the viewport. Example: a 1080x2000 canvas, a 400px sheet at density 2 and Address
    // mode give margins of 96 and 180, a viewport of 888x1240 at (96,180) centred at (540,800),
    // and a rect of (240,620) to (840,980).
    val rect = Rect(
      offset = Offset(
        x = finderViewportRect.center.x - (widthPx / 2),
        y = finderViewportRect.center.y - (heightPx / 2),
      ),
      size = Size(widthPx, heightPx)
    )

    // Called inside remember's calculation, so the view model is notified once per key change, not
    // on every recomposition.
    onBoundsChanged(rect)
    return@remember rect
  }
}

/**
 * Instruction text above the finder, limited to the finder's width.
 */
@Composable
fun ScannerPrompt(
  rect: Rect,
  mode: RecognizerMode,
  modifier: Modifier = Modifier
) {
  // A rectangle width of zero or less leaves the width unconstrained via Dp.Unspecified.
  Text(
    modifier = modifier.widthIn(
      max = rect.width
        .takeIf { it > 0 }
        ?.let { it.pxToDp() } ?: Dp.Unspecified
    ),
    text = stringResource(
      id = when (mode) {
        // The message follows the current recognizer mode.
        RecognizerMode.Address -> R.string.point_to_an_address
        RecognizerMode.Barcode -> R.string.camera_scan_instructions_barcode
      }
    ),
    textAlign = TextAlign.Center,
    color = ScannerColors.scannerText,
    style = AppTheme.typography.heading.medium
      .copy(fontSize = 20.sp)
  )
}
