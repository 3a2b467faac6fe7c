/*
 * Builds the navigate screen's map layer as a composable lambda. Each composition reads the
 * paywall, map and sheet states and derives the button alignment from the breakpoint and sheet
 * location. It wraps an undo toast when the sheet carries an effect, then passes everything on to
 * mapContent. Because those State values are read during composition, a change to any of them
 * recomposes the layer.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.ui.home.navigate.components.MapButtonAlignment
import com.veltavik.ui.home.navigate.components.SheetLocation
import com.veltavik.ui.home.navigate.components.mapContent
import map.MapState
import navigatemodel.SheetMapState
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel
import toast.UndoToastOptions

/**
 * Composable lambda that builds the map layer from fragment state; called with content padding,
 * content alpha and where the sheet sits.
 */
private class NavigateFragmentMapContent(
  private val breakpoint: Breakpoint,
  private val alphaState: State<Float>,
  private val fragment: NavigateFragment,
  private val paywallState: State<PaywallUiModel>,
  private val mapState: State<MapState>,
  private val sheetState: State<SheetMapState>,
) : @Composable (Function0<Unit>, Function0<Unit>, SheetLocation) -> Unit {
  @Composable
  override fun invoke(
    contentPadding: Function0<Unit>,
    contentAlpha: Function0<Unit>,
    sheetLocation: SheetLocation,
  ) {
    // Only MobilePortrait counts as portrait; every other breakpoint gives false here and Fill
    // alignment below.
    val inPortrait = breakpoint == Breakpoint.MobilePortrait
    // Map buttons sit opposite the sheet in portrait and span the width otherwise
    val alignment = when (breakpoint) {
      // In portrait, buttons go right when the sheet is at the Primary location and left for any
      // other location.
      Breakpoint.MobilePortrait -> when (sheetLocation) {
        SheetLocation.Primary -> MapButtonAlignment.Right
        else -> MapButtonAlignment.Left
      }
      else -> MapButtonAlignment.Fill
    }

    // The draw block is remembered per alphaState and reads its value at draw time, so alpha
    // changes skip or draw content without rebuilding the modifier. At alpha 0 nothing is drawn.
    val modifier = Modifier.drawWithContent(remember<ContentDrawScope.() -> Unit>(alphaState) {
      { if (alphaState.value > 0f) drawContent() }
    })

    val showPaywall = paywallState.value.shouldShow
    // This local shadows the constructor property, hence the qualified this on the right. It holds
    // only the centre, not the whole map state.
    val mapState = this@NavigateFragmentMapContent.mapState.value.center
    val state = sheetState.value.state
    val navigateViewModel = fragment.navigateViewModel

    // Remembered per view model so the recenter lambda keeps its identity across recompositions.
    val onRecenterClicked = remember(navigateViewModel) {
      { navigateViewModel.onRecenterButtonClicked() }
    }

    val undoableAction = sheetState.value.effect
    // A toast is built only while the sheet state carries an effect; a null effect means no undo
    // toast.
    val undoToast = undoableAction?.let {
      // The options are rebuilt on every composition. onUndo is remembered per view model, but
      // onDismiss is a new lambda each time and passes the effect to the fragment.
      UndoToastOptions(
        it,
        onUndo = remember(navigateViewModel) { { navigateViewModel.onCancelUndoClick() } },
        onDismiss = { fragment.onUndoToastDismissed(it) },
      )
    }

    // Unlike onRecenterClicked, this lambda and the next one are recreated on every composition.
    val onLayersButtonClick = { fragment.onLayersButtonClick() }

    val onSettingsButtonClicked = { fragment.onSettingsButtonClicked() }

    // The arguments are positional, so their order must match mapContent's parameters.
    // contentPadding and contentAlpha share the () -> Unit type with the three click lambdas, so a
    // swap among them would still compile.
    mapContent(
      inPortrait,
      alignment,
      contentPadding,
      contentAlpha,
      showPaywall,
      mapState,
      modifier,
      state,
      undoToast,
      onRecenterClicked,
      onLayersButtonClick,
      onSettingsButtonClicked,
    )
  }
}
