/*
 * Composables that lay out the buttons and toasts drawn over the route map. MapLayout puts the map
 * underneath and gives it a padding provider whose insets come from InsetTopBottomLayout. It then
 * cross-fades between an overview toolbar and an internal-navigation toolbar on top.
 * OverviewMapToolbarLayout places a menu card, a bottom row of map-view and tracking toggles with
 * bottom toasts, and a separate top-centre undo toast. InternalNavigationMapToolbarLayout shows an
 * audio toggle and a large map-view toggle at the top end. Alpha and offset lambdas are read
 * inside graphicsLayer and offset blocks, so changes apply at draw or placement time.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.LocalDriverSeatingPosition
import com.veltavik.components.sheet.InsetTopBottomLayout
import com.veltavik.core.device.DriverSeatingPosition
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.veltavik.ui.home.editroute.map.MapViewMode
import com.veltavik.ui.home.editroute.toasts.UndoToast
import com.veltavik.ui.home.editroute.toasts.OptimizationToast
import com.veltavik.ui.home.editroute.toasts.StopDuplicatedToast
import com.eltavo.route_optimiser.R
import app.compose.widgets.FillFromRightArrangement
import app.compose.widgets.SpaceBetweenRightArrangement
import app.stops.model.MapConfig
import app.ui.mapcontent.MapContentPadding
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToInt

/**
 * The internal-navigation buttons are pushed below a band of this height, less any top inset that
 * already covers part of it.
 */
val toolbarHeight = 80.dp

@Composable
fun InternalNavigationMapToolbarLayout(
  audioMode: InternalNavigationAudioState,
  mapViewMode: MapViewMode,
  visible: Boolean,
  onAudioModeChange: ((InternalNavigationAudioState) -> Unit),
  onMapViewClick: () -> Unit,
  contentPadding: () -> MapContentPadding,
  contentAlpha: () -> Float,
  modifier: Modifier = Modifier
) {
  // The fixed 16dp padding is applied before the caller's content padding, so both add up around
  // the buttons. The alpha is read in the draw phase.
  Box(
    modifier = modifier
      .graphicsLayer { alpha = contentAlpha() }
      .fillMaxSize()
      .padding(16.dp)
      .padding { contentPadding().padding },
  ) {
    AnimatedVisibility(
      visible = visible,
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding {
          // For example, a 24dp top inset gives 56dp of extra top padding, and a 100dp inset would
          // go negative, so it is clamped to 0dp.
          PaddingValues(
            top = (toolbarHeight - contentPadding().insets.calculateTopPadding()).coerceAtLeast(0.dp)
          )
        },
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      Column(
        horizontalAlignment = Alignment.End,
      ) {
        // The audio toggle sits above the map-view toggle, and both are right-aligned by the
        // column.
        InternalNavigationAudioToggle(
          audioMode = audioMode,
          onAudioModeChange = onAudioModeChange
        )
        // isAll is fixed to false here, so the map-view button stays clickable during internal
        // navigation. large gives it a 64dp box with a 40dp icon.
        MapViewToggle(
          isAll = false,
          mapViewMode = mapViewMode,
          onClick = onMapViewClick,
          large = true
        )
      }
    }
  }
}

@Composable
fun LocationTrackingToggle(
  isTracking: Boolean,
  enabled: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {

  // The icon tint depends on enabled, while the button's own enabled state depends on isTracking.
  // The button is therefore disabled whenever tracking is already on, whatever the tint.
  val color = if (enabled) {
    LocalCircuitColors.current.content.accent.color
  } else {
    LocalCircuitColors.current.content.primary.color
  }
  // Animating the colour makes the tint fade rather than jump when enabled flips.
  val animatedColor by animateColorAsState(color)

  MapActionCard(
    modifier = modifier
      .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
  ) {
    CircuitIconButton(
      onClick = onClick,
      modifier = Modifier.size(36.dp),
      enabled = !isTracking,
    ) {
      Icon(
        painter = painterResource(R.drawable.location_tracking),
        contentDescription = null,
        tint = animatedColor
      )
    }
  }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MapLayout(
  contentPadding: () -> MapContentPadding,
  overviewVisible: Boolean,
  overviewContent: @Composable () -> Unit,
  internalNavigationContent: @Composable () -> Unit,
  bottomContent: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  googleMapContent: @Composable (() -> MapContentPadding) -> Unit,
) {
  Box(modifier = modifier.fillMaxSize()) {
    InsetTopBottomLayout(
      modifier = Modifier.fillMaxSize(),
      bottom = bottomContent,
    ) { insetPadding ->
      val totalPaddingProvider = remember(contentPadding, insetPadding) {
        { contentPadding().copy(insets = insetPadding()) }
      }
      googleMapContent(totalPaddingProvider)
    }
    // Declared after the map inside the Box, so whichever toolbar is showing draws over the map.
    AnimatedContent(
      targetState = overviewVisible,
      transitionSpec = { fadeIn() with fadeOut() },
    ) {
      // True shows the overview toolbar, false the internal navigation toolbar; the two cross-fade
      // rather than switching abruptly.
      if (!it) {
        internalNavigationContent()
      } else {
        overviewContent()
      }
    }
  }
}

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun MapViewToggle(
  isAll: Boolean,
  mapViewMode: MapViewMode,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  large: Boolean = false,
) {
  MapActionCard(
    modifier = modifier
      .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
  ) {
    // In the overview toolbar, isAll receives isTracking, so the view mode cannot be switched
    // while location tracking is active.
    Box(
      modifier = Modifier
        .clickable(enabled = !isAll, onClick = onClick)
        .size(if (large) { 64.dp } else { 36.dp }),
      contentAlignment = Alignment.Center
    ) {
      // atEnd is true for ALL_STOPS, so the animated vector plays forward when switching to all
      // stops and in reverse when leaving it.
      Icon(
        painter = rememberAnimatedVectorPainter(
          animatedImageVector = AnimatedImageVector.animatedVectorResource(R.drawable.map_view_mode),
          atEnd = mapViewMode == MapViewMode.ALL_STOPS
        ),
        contentDescription = stringResource(R.string.map_view_toggle),
        modifier = Modifier.size(if (large) { 40.dp } else { 24.dp }),
        tint = LocalCircuitColors.current.content.primary.color
      )
    }
  }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OverviewMapToolbarLayout(
  visible: Boolean,
  buttonAlignment: MapButtonAlignment,
  contentPadding: () -> MapContentPadding,
  contentAlpha: () -> Float,
  isTracking: Boolean,
  mapToolbarVisible: Boolean,
  mapViewMode: MapViewMode,
  onHideToast: () -> Unit,
  onDrawerClick: () -> Unit,
  onTrackingClick: () -> Unit,
  onMapViewClick: () -> Unit,
  onUndoToastClick: (MapConfig.UndoStop) -> Unit,
  onDuplicatedStopViewClick: (MapConfig.StopDuplicated) -> Unit,
  modifier: Modifier = Modifier,
  toast: MapConfig? = null,
) {
  // The layout direction is captured during composition because it is needed inside the padding
  // lambda below, which cannot read composition locals.
  val layoutDirection = LocalLayoutDirection.current
  val seatingPosition = LocalDriverSeatingPosition.current
  Box(modifier = modifier.fillMaxSize()) {
    Box(
      Modifier
        .fillMaxSize()
        .padding { contentPadding().padding }
    ) {
      // The menu card is hidden while an undo toast is shown, since that toast occupies the top of
      // the screen.
      AnimatedVisibility(
        visible = visible && toast !is MapConfig.UndoStop,
        enter = fadeIn(),
        exit = fadeOut(),
      ) {
        MapActionCard(
          modifier = Modifier
            .graphicsLayer { alpha = contentAlpha() }
            .offset { IntOffset(x = 0, y = -((1f - contentAlpha()) * 16.dp.toPx()).roundToInt()) }
            .padding(16.dp)
        ) {
          CircuitIconButton(
            onClick = onDrawerClick,
            modifier = Modifier.size(36.dp),
          ) {
            Icon(
              painter = painterResource(R.drawable.overview_map_menu),
              contentDescription = stringResource(R.string.menu),
            )
          }
        }
      }
      // Button placement depends on the chosen alignment and, for START, on the driver's seat side
      val horizontalArrangement: Arrangement.Horizontal = when (buttonAlignment) {
        // Absolute arrangements ignore RTL layout direction, so placement follows the physical
        // seat side rather than the reading direction. A right-hand seat uses
        // SpaceBetweenRightArrangement instead of the plain absolute space-between.
        MapButtonAlignment.Fill -> when (seatingPosition) {
          DriverSeatingPosition.LeftSideOfVehicle -> Arrangement.Absolute.SpaceBetween
          DriverSeatingPosition.RightSideOfVehicle -> SpaceBetweenRightArrangement()
        }

        // Left packs the toggles and toast against the physical left edge.
        MapButtonAlignment.Left -> Arrangement.Absolute.Left
        MapButtonAlignment.Right -> FillFromRightArrangement()
      }
      // The toggle column comes first and the toast second, so the arrangement decides which side
      // each one lands on.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.BottomStart),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Bottom,
      ) {
        Column(
          verticalArrangement = Arrangement.Top,
        ) {
          MapViewToggle(
            isAll = isTracking,
            mapViewMode = mapViewMode,
            onClick = onMapViewClick,
          )
          // enabled takes mapToolbarVisible, which only changes the tint. Clickability is governed
          // by isTracking inside the toggle.
          LocationTrackingToggle(
            isTracking = isTracking,
            enabled = mapToolbarVisible,
            onClick = onTrackingClick,
          )
        }
        // Only OptimizationSaved and StopDuplicated render in this bottom slot. UndoStop and null
        // fall through to nothing, and UndoStop is drawn by the top-centre AnimatedContent
        // instead.
        AnimatedContent(
          targetState = toast,
          transitionSpec = { fadeIn() with fadeOut() },
          contentAlignment = Alignment.BottomCenter,
        ) { targetToast ->
          when (targetToast) {
            is MapConfig.OptimizationSaved -> OptimizationToast(
              text = targetToast.text.resolve(LocalContext.current),
              onClick = onHideToast,
              modifier = Modifier.padding(16.dp),
            )

            is MapConfig.StopDuplicated -> StopDuplicatedToast(
              onClick = onHideToast,
              onViewClick = { onDuplicatedStopViewClick(targetToast) },
              modifier = Modifier.padding(16.dp),
            )

            else -> {
              // Do nothing
            }
          }
        }
      }
    }
    // This block animates the same toast state as the bottom row, but only an UndoStop renders
    // here. Only the horizontal content padding is applied, and the vertical spacing comes from
    // the status bar padding on the toast itself.
    AnimatedContent(
      targetState = toast,
      modifier = Modifier
        .padding {
          // Start and end padding are resolved against the current layout direction before being
          // rebuilt as start/end values, so RTL layouts keep the correct sides.
          val padding = contentPadding().padding
          PaddingValues(
            start = padding.calculateStartPadding(layoutDirection),
            end = padding.calculateEndPadding(layoutDirection),
          )
        }
        .align(Alignment.TopCenter),
      transitionSpec = { fadeIn() with fadeOut() },
      contentAlignment = Alignment.TopCenter,
    ) { target ->
      if (target is MapConfig.UndoStop) {
        // The toast fills the available width up to a 400dp cap, then is centred by the top-centre
        // content alignment.
        UndoToast(
          message = target,
          onUndoClick = { onUndoToastClick(target) },
          modifier = Modifier
            .statusBarsPadding()
            .padding(16.dp)
            .widthIn(max = 400.dp)
            .fillMaxWidth()
        )
      }
    }
  }
}
