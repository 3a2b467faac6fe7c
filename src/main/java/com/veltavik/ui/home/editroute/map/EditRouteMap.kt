/*
 * Shows a navigation map for route editing and keeps it in step with a MapState snapshot and a
 * shared camera state. EditRouteMap owns the camera state and adds the map only when every
 * location permission is granted. EditRouteMapInternal builds one NavigationView, waits for its
 * map and then configures listeners, pools, styling and chrome. Several snapshotFlow collectors
 * then push state changes into the map and report camera activity back through the callbacks. Most
 * effects are keyed on the map value, so they restart once a non-null map arrives.
 */
package com.veltavik.ui.home.editroute.map

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import navmap.LongPressListener
import app.navmap.MapState
import app.navmap.NavigationPools
import navmap.StopSelectListener
import app.ui.callbacks.CallbackAdapter
import app.importer.CompositeCallback
import app.prefs.PreferenceClickAction
import app.camera.CameraStateFlagListener
import app.camera.CameraUpdate
import mapcamera.MapReadyCallback
import app.ui.mapcontent.MapContentPadding
import app.navmap.chromeColors
import viewutils.applyColor
import com.veltavik.components.compose.asPx
import com.veltavik.core.entity.StopId
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.entity.Point
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.ui.home.editroute.map.camera.CameraInitializationState
import com.veltavik.ui.home.editroute.map.camera.CameraPositionState
import com.veltavik.ui.home.editroute.map.camera.rememberCameraPositionState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.navigation.NavigationView
import com.google.android.libraries.navigation.StylingOptions
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

@Composable
fun EditRouteMap(
  state: State<MapState>,
  onUserMovedMap: () -> Unit,
  onCameraFollow: (Boolean) -> Unit,
  onLongPress: (Point) -> Unit,
  mapEntityPoolProvider: NavigationPools,
  mapStyleOptions: MapStyleOptions,
  onMarkerClick: (StopId) -> Unit,
  paddingProvider: () -> MapContentPadding,
  modifier: Modifier = Modifier,
) {
  val locationPermissionsGranted = rememberLocationPermissionsGranted()
  // The dp value is converted to whole pixels at the current density, so the camera state gets the
  // same physical inset on every screen.
  val minimumLeftInsetPx = 72.dp.asPx().roundToInt()

  // The camera state is remembered here, outside the permission check, so it outlives the inner
  // map when permissions are revoked or granted again.
  val cameraPositionState = rememberCameraPositionState(
    minimumLeftInsetProvider = minimumLeftInsetPx,
    paddingProvider = { paddingProvider().padding },
  )

  Box(modifier = modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
    if (locationPermissionsGranted) {
      EditRouteMapInternal(
        state = state,
        onUserMovedMap = onUserMovedMap,
        onCameraFollow = onCameraFollow,
        onLongPress = onLongPress,
        mapEntityPoolProvider = mapEntityPoolProvider,
        mapStyleOptions = mapStyleOptions,
        onMarkerClick = onMarkerClick,
        paddingProvider = paddingProvider,
        cameraPositionState = cameraPositionState,
        modifier = Modifier.fillMaxSize()
      )
    }

    // The block stays visible until the camera state reports Ready, then fades out over 400 ms.
    AnimatedVisibility(
      visible = cameraPositionState.initializationState.value != CameraInitializationState.Ready,
      exit = fadeOut(animationSpec = tween(400)),
    ) { }
  }
}

@Composable
fun EditRouteMapInternal(
  state: State<MapState>,
  onUserMovedMap: () -> Unit,
  onCameraFollow: (Boolean) -> Unit,
  onLongPress: (Point) -> Unit,
  mapEntityPoolProvider: NavigationPools,
  mapStyleOptions: MapStyleOptions,
  onMarkerClick: (StopId) -> Unit,
  paddingProvider: () -> MapContentPadding,
  cameraPositionState: CameraPositionState,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // One NavigationView is kept across recompositions, and the generated id keeps it from clashing
  // with other view ids.
  val mapView = remember {
    NavigationView(context).apply {
      id = View.generateViewId()
    }
  }

  mapView.mapLifecycle()

  // Every later step treats a null map as not ready yet, and effects keyed on map run again when
  // it turns non-null.
  val map = rememberGoogleMap(mapView)

  val density = LocalDensity.current
  val colors = LocalCircuitColors.current
  val layoutDirection = LocalLayoutDirection.current

  val locationPermissionsGranted = rememberLocationPermissionsGranted()

  // Pools are fetched again for each new map value and kept null while the map is null, so later
  // calls on them are skipped.
  val markerEntityPool = remember(map) {
    mapEntityPoolProvider.markerPool.get().takeIf { map != null }
  }

  val polylineEntityPool = remember(map) {
    mapEntityPoolProvider.polylinePool.get().takeIf { map != null }
  }

  // Runs after every successful recomposition, so the my-location layer follows the current
  // permission result.
  SideEffect {
    map?.isMyLocationEnabled = locationPermissionsGranted
  }

  mapView.updateMapPaddingEffect(paddingProvider)

  LaunchedEffect(map) {
    // Without a map, a fresh deferred replaces the old one, so code awaiting mapJob waits for the
    // next map instead of reading a finished one.
    if (map == null) {
      cameraPositionState.mapJob = CompletableDeferred()
      return@LaunchedEffect
    }
    // Completing mapJob before the camera state and listeners are set lets waiting code resume as
    // soon as the map exists.
    cameraPositionState.mapJob.complete(map)
    cameraPositionState.setCameraState(map)

    map.setOnCameraCancelListener(CallbackAdapter(cameraPositionState))
    map.setOnCameraMoveStartedListener(CameraStateFlagListener(cameraPositionState))
    map.setOnCameraMoveListener(CompositeCallback(cameraPositionState, 3))
    map.setOnCameraResetListener(PreferenceClickAction(cameraPositionState, map))
    map.setOnMapReadyListener(MapReadyCallback(cameraPositionState, map))

    markerEntityPool?.map = map
    polylineEntityPool?.map = map

    val chromeColors = colors.chromeColors

    // If the watermark view is found, it is centred horizontally, and its parent stops clipping to
    // padding so it may draw inside the padded area.
    val watermark = mapView.findViewWithTag<View>("GoogleWatermark")
    if (watermark != null) {
      val lp = watermark.layoutParams as RelativeLayout.LayoutParams
      lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
      lp.removeRule(RelativeLayout.ALIGN_PARENT_START)
      lp.removeRule(RelativeLayout.ALIGN_PARENT_END)

      watermark.layoutParams = lp

      val parent = watermark.parent as ViewGroup
      parent.clipToPadding = false
    }

    mapView.setSpeedometerEnabled(true)
    // Night mode is forced by the theme's light flag, not by time of day.
    mapView.setForceNightMode(if (colors.isLight) 1 else 2)
    mapView.setTrafficIncidentCardsEnabled(false)
    mapView.setTrafficPromptsEnabled(false)
    mapView.setEtaCardEnabled(false)
    // Day and night use the same header and secondary colours, so the chrome looks the same in
    // both modes.
    mapView.setStylingOptions(
      StylingOptions()
        .primaryDayModeThemeColor(chromeColors.headerBackgroundColor.toArgb())
        .primaryNightModeThemeColor(chromeColors.headerBackgroundColor.toArgb())
        .headerLargeManeuverIconColor(chromeColors.headerContentColor.toArgb())
        .headerSmallManeuverIconColor(chromeColors.headerContentColor.toArgb())
        .headerNextStepTextColor(chromeColors.headerContentColor.toArgb())
        .headerDistanceValueTextColor(chromeColors.headerContentColor.toArgb())
        .headerDistanceUnitsTextColor(chromeColors.headerContentColor.toArgb())
        .headerInstructionsTextColor(chromeColors.headerContentColor.toArgb())
        .secondaryDayModeThemeColor(chromeColors.endTimeBackgroundColor.toArgb())
        .secondaryNightModeThemeColor(chromeColors.endTimeBackgroundColor.toArgb())
    )
    map.uiSettings.isMyLocationButtonEnabled = false
    map.uiSettings.isCompassEnabled = false
    map.setMapStyle(mapStyleOptions)
    map.setOnStopClickListener(StopSelectListener(onMarkerClick))
    map.setOnLatLngClickListener(LongPressListener(onLongPress))
  }

  // Pass along changes of the camera's updating flag
  LaunchedEffect(map) {
    snapshotFlow { cameraPositionState.isUpdating.value }
      .collectLatest {
        onCameraFollow(it)
      }
  }

  LaunchedEffect(map) {
    snapshotFlow { state.value }
      .collectLatest { state ->
        // maps the style's position to the map's type code
        map?.mapType = when (state.mapStyle.ordinal) {
          0 -> 1
          1 -> 2
          2 -> 4
          else -> throw NoWhenBranchMatchedException()
        }

        // The built-in header is shown only while state has no navigationHeader of its own.
        mapView.setHeaderEnabled(state.navigationHeader == null)
      }
  }

  // Keyed on the pools, so markers and polylines are pushed again once the map yields pools; until
  // then only the navigation UI flag is applied.
  LaunchedEffect(markerEntityPool, polylineEntityPool) {
    snapshotFlow { state.value }
      .collectLatest { state ->
        markerEntityPool?.addEntities(state.markers)
        polylineEntityPool?.addEntities(state.polylines)
        mapView.setNavigationUiEnabled(state.navigationUiEnabled)
      }
  }

  // Keyed on Unit, so one collector runs for the composable's lifetime and fires only when
  // movement starts with a user-caused reason.
  LaunchedEffect(Unit) {
    snapshotFlow { cameraPositionState.isMoving.value }
      .collectLatest {
        // only moves with reason 1 or 2 count as moves by the user
        if (it && cameraPositionState.cameraSnapshot.value in listOf(1, 2)) {
          onUserMovedMap()
        }
      }
  }

  // The zoom effect is composed only once a map exists and leaves composition if the map becomes
  // null.
  if (map != null) {
    updateFollowMyLocationZoomLevelEffect(
      zoomProvider = { state.value.followMyLocationZoomLevel },
      cameraState = cameraPositionState,
      map = map,
      googleMapView = mapView,
    )
  }

  val statusBarPadding = WindowInsets.statusBars.asPaddingValues()
  // On each padding change, the collector waits for the header view, recolours it and pads its
  // parent. For example, a 16dp left padding at density 2 gives 32 px. The top comes from the
  // status bar inset, and the bottom stays as it was.
  LaunchedEffect(Unit) {
    snapshotFlow { paddingProvider() }
      .collectLatest {
        val headerView = mapView.awaitHeaderView()
        headerView.applyColor(colors.chromeColors.headerBackgroundColor.toArgb())
        (headerView.parent as? View)?.apply {
          with(density) {
            setPadding(
              it.padding.calculateLeftPadding(layoutDirection).roundToPx(),
              statusBarPadding.calculateTopPadding().roundToPx(),
              it.padding.calculateRightPadding(layoutDirection).roundToPx(),
              paddingBottom
            )
          }
        }
      }
  }

  // Comparing by cameraEvent stops the same event from moving the camera again when other fields
  // change. A null event, or a factory that is not a CameraUpdate, is skipped.
  LaunchedEffect(Unit) {
    snapshotFlow { state.value }
      .distinctUntilChangedBy { it.cameraEvent }
      .collectLatest {
        val update = it.cameraEvent ?: return@collectLatest
        val cameraUpdate = update.factory as? CameraUpdate ?: return@collectLatest
        cameraPositionState.updateCamera(cameraUpdate)
      }
  }

  // The factory returns the remembered view, so Compose hosts the same NavigationView that every
  // effect above configures.
  AndroidView(
    factory = { mapView },
    modifier = modifier,
  )
}

@Composable
fun rememberLocationPermissionsGranted(): Boolean =
  rememberMultiplePermissionsState(
    permissions = PermissionManager.locationPermissions,
  ).allPermissionsGranted
