/*
 * Builds the load-vehicle screen in Compose: a scrolling stop list in the main pane and a
 * place-in-vehicle editing sheet in the lower pane of a two-pane layout. LoadVehicleScreen takes
 * one LoadVehicleState plus callbacks and routes each callback to the pane whose controls fire it.
 * The list reacts to changes in state.scrollTo and state.showToggles through launched effects, and
 * slides in a compact title bar once the user has scrolled past the first item. Smaller
 * composables draw the empty-state animation, the intro text and the sheet header, and sheet
 * labels get a selection count appended when more than one item is involved.
 */
package com.veltavik.ui.loading

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.button.LayoutSpec
import app.ui.button.ButtonStyle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.veltavik.components.compose.PlaceInVehicleSheetContent
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.base.CircuitAppBar
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.loadvehicle.LoadVehicleState
import app.loadvehicle.TwoPaneLayoutScope

/**
 * Stateless entry point: every user action goes out through a callback, so the caller updates
 * LoadVehicleState and this screen redraws from it.
 */
@Composable
internal fun LoadVehicleScreen(
  state: LoadVehicleState,
  onItemClick: (StopId) -> Unit,
  onChange: (PlaceInVehicle) -> Unit,
  onDone: () -> Unit,
  onClear: () -> Unit,
  onCompleted: () -> Unit,
  onDeselect: () -> Unit,
  onBack: () -> Unit
) {
  TwoPaneLayout(
    mainContent = {
      StopList(
        state = state,
        onItemClick = onItemClick,
        onCompleted = onCompleted,
        onBack = onBack
      )
    },
    lowerContent = {
      BottomSheet(
        scope = this,
        state = state,
        onChange = onChange,
        onDone = onDone,
        onClear = onClear,
        onDeselect = onDeselect
      )
    }
  )
}

/**
 * The scope tells the sheet whether the layout is in landscape, which decides whether it fills the
 * whole pane or only its width.
 */
@Composable
private fun BottomSheet(
  scope: TwoPaneLayoutScope,
  state: LoadVehicleState,
  onChange: (PlaceInVehicle) -> Unit,
  onDone: () -> Unit,
  onClear: () -> Unit,
  onDeselect: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The transition is keyed on the whole state object, so each new state is a target; the alpha
  // and translation values follow showToggles, ending at 1 and 0.dp when toggles show and at 0 and
  // 32.dp when they don't.
  val transition = updateTransition(state, label = "Toggle")
  val translationOffset = 32.dp
  val alpha by transition.animateFloat(label = "Alpha") { if (it.showToggles) 1f else 0f }
  val translation by transition.animateDp(label = "Translation") { if (it.showToggles) 0.dp else translationOffset }
  val background = LocalCircuitColors.current.surface.primary.background
  // verticalScroll lets the sheet content scroll when it is taller than the space the pane gives
  // it, which is more likely in landscape.
  CircuitSurface(
    modifier = modifier
      .then(if (scope.isLandscape) Modifier.fillMaxSize() else Modifier.fillMaxWidth())
      .verticalScroll(rememberScrollState()),
    color = background,
  ) {
    Column() {
      PlaceInVehicleSheet(
        placeInVehicle = state.placeInVehicle,
        onChange = onChange,
        onDone = onDone,
        onDeselect = onDeselect,
        onClear = onClear
      )
    }
  }
}

/**
 * The list's scroll position is kept in listState, which is shared by the scroll effects, the
 * auto-scroll helper and the title-bar visibility check below.
 */
@Composable
internal fun StopList(
  state: LoadVehicleState,
  onItemClick: (StopId) -> Unit,
  onCompleted: () -> Unit,
  onBack: () -> Unit,
  modifier: Modifier = Modifier
) {
  val listState = rememberLazyListState()
  val autoScroll = rememberAutoScroll(listState)
  // Keyed on state.scrollTo, so the scroll job restarts, and any running one is cancelled, each
  // time the scroll target changes, and also runs once on first composition.
  LaunchedEffect(state.scrollTo) {
    listState.scrollThrottle(state)
  }
  // Runs on first composition and again each time showToggles flips, letting the auto-scroll
  // helper react to the toggles appearing or disappearing.
  LaunchedEffect(state.showToggles) {
    autoScroll.onToggleChanged()
  }

  // Only horizontal navigation-bar insets are applied here; the top inset is handled by the list's
  // contentPadding instead, so items can scroll under the status bar.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal))
  ) {

    LazyColumn(
      state = listState,
      contentPadding = WindowInsets.statusBars.asPaddingValues(),
      content = StopListBuilder(state, onBack, onCompleted, 0, onItemClick, autoScroll),
    )
    // derivedStateOf makes readers recompose only when the boolean flips, not on every change of
    // the first visible index while scrolling.
    val hasScrolledDown = remember {
      derivedStateOf {
        listState.firstVisibleItemIndex > 0
      }
    }
    // The title bar shows only when the toggles are hidden and the first item has scrolled out of
    // view; the negative full height makes it slide in from, and out to, above the top edge.
    AnimatedVisibility(
      visible = !state.showToggles && hasScrolledDown.value,
      enter = slideInVertically { -it },
      exit = slideOutVertically { -it },
    ) {
      TitleBar(onBack, onCompleted)
    }
  }
}

/**
 * Wraps a LottieAnimationView for Compose. update runs after the view is created and again when
 * the composable recomposes with new arguments; the composition loads asynchronously and is set
 * when the listener fires, while playback is started with infinite repeats right away.
 */
@Composable
fun LottieView(@RawRes rawRes: Int, modifier: Modifier = Modifier) {
  AndroidView(
    factory = {
      LottieAnimationView(it)
    },
    modifier = modifier,
    update = {
      LottieCompositionFactory.fromRawRes(it.context, rawRes).addListener { composition ->
        it.setComposition(composition)
      }

      it.setAdjustViewBounds(true)
      it.repeatCount = LottieDrawable.INFINITE
      it.playAnimation()
    },
  )
}


/**
 * Empty-state content: a 200.dp-wide looping animation above a centred title and subtitle, with
 * 32.dp padding on every side.
 */
@Composable
fun EmptySheet(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier.padding(horizontal = 32.dp, vertical = 32.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    LottieView(
      R.raw.vehicle_loading,
      modifier = Modifier
        .width(200.dp)
    )
    Spacer(modifier = Modifier.height(32.dp))
    Text(
      text = stringResource(R.string.loading_vehicle_empty_title),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = LocalCircuitTypography.current.body.heavy,
      color = LocalCircuitColors.current.foreground.primary.base
    )
    Text(
      text = stringResource(R.string.loading_vehicle_empty_subtitle),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = LocalCircuitTypography.current.body.standard,
      color = LocalCircuitColors.current.foreground.primary.border
    )
  }
}

/**
 * The pickup warning row, an info icon beside the warning text, is added under the title only when
 * showPickupWarning is true.
 */
@Composable
internal fun IntroText(showPickupWarning: Boolean) {
  Column(
    modifier = Modifier.padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top
  ) {
    Text(
      stringResource(R.string.loading_your_vehicle_title),
      color = LocalCircuitColors.current.foreground.primary.base,
      style = LocalCircuitTypography.current.body.heavy
    )
    if (showPickupWarning) {
      Row(
        modifier = Modifier.padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Icon(
          painter = painterResource(R.drawable.info_outline),
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = LocalCircuitColors.current.foreground.accent.base,
        )
        Text(
          stringResource(R.string.loading_vehicle_pickup_warning),
          modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
          textAlign = TextAlign.Center,
          style = LocalCircuitTypography.current.body.standard,
          color = LocalCircuitColors.current.foreground.primary.background
        )
      }
    }
  }
}

/**
 * The weighted spacer takes all free width in the row, pushing the deselect button to the left
 * edge and the done button to the right.
 */
@Composable
private fun PlaceInVehicleSelectionHeader(
  onDone: () -> Unit,
  onDeselect: () -> Unit,
  count: Int = 1
) {
  Row(
    modifier = Modifier.padding(top = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    CircuitButton(
      onClick = onDeselect,
      textContent = { Text(stringResource(R.string.deselect).withCount(count)) },
      iconContent = { Icon(Icons.Default.ChevronLeft, contentDescription = null) },
      style = ButtonStyle.textButton(contentColor = LocalCircuitColors.current.foreground.primary.border),
      contentPadding = PaddingValues(0.dp),
      layout = LayoutSpec.HorizontalLayout(arrangement = Arrangement.spacedBy(4.dp))
    )
    Spacer(modifier = Modifier.weight(1f))
    CircuitButton(
      onClick = onDone,
      text = stringResource(R.string.set_place_in_vehicle_button).withCount(count)
    )
  }
}


/**
 * The caller's modifier comes first and the fixed padding is chained after it, so any size or
 * background it sets sits outside that padding. The count is passed to the header and the remove
 * label so all three texts carry the same number.
 */
@Composable
fun PlaceInVehicleSheet(
  placeInVehicle: PlaceInVehicle,
  onChange: (PlaceInVehicle) -> Unit,
  onDone: () -> Unit,
  onDeselect: () -> Unit,
  onClear: () -> Unit,
  modifier: Modifier = Modifier,
  count: Int = 1
) {
  Column(
    modifier = modifier.then(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 24.dp)),
    verticalArrangement = Arrangement.Top
  ) {
    PlaceInVehicleSelectionHeader(onDone = onDone, onDeselect = onDeselect, count = count)
    PlaceInVehicleSheetContent(
      placeInVehicle,
      onChange,
      onClear,
      label = stringResource(R.string.remove_place).withCount(count),
    )
  }
}

/**
 * Leaves the text unchanged for a count of 1 or less, including 0 and negatives; otherwise appends
 * the count in brackets, so "Deselect" with count 3 becomes "Deselect (3)".
 */
private fun String.withCount(count: Int): String =
  if (count <= 1) this else "$this ($count)"

/**
 * Compact bar shown over the list: a back chevron on the left, an empty title, and a check action
 * that calls onCompleted.
 */
@Composable
internal fun TitleBar(
  onBack: () -> Unit,
  onCompleted: () -> Unit,
  modifier: Modifier = Modifier
) {
   CircuitAppBar(
     navigationIcon = {
       IconButton(onClick = onBack) {
         Icon(Icons.Default.ChevronLeft, contentDescription = null)
       }
     },
     modifier = modifier,
     title = {
     },
     actions = {
       IconButton(onClick = onCompleted) {
         Icon(Icons.Default.Check, contentDescription = null)
       }
     }
   )
}
