/*
 * Composable helpers that tie a NavigationView to Compose: they keep its lifecycle in step with
 * the host, reapply the follow-my-location zoom, push content padding into the map, and expose the
 * map delegate. awaitMap suspends until getMapAsync delivers the MapDelegate, and both
 * UpdateMapPaddingEffect and rememberGoogleMap use it. Each effect is keyed on the view or map, so
 * it restarts when that key changes. snapshotFlow turns Compose state reads into flows, and
 * combine merges them so that a change in either input reruns the block.
 */
package com.veltavik.ui.home.editroute.map

import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.IntRect
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import app.map.MapDelegate
import app.navmap.ContinuationListener
import app.navmap.NavigationComponentCallbacks
import app.navmap.NavigationViewDisposable
import navmap.NavigationViewLifecycleObserver
import app.ui.mapcontent.MapContentPadding
import com.veltavik.kit.ui.extensions.awaitNextLayout
import com.veltavik.ui.home.editroute.components.MapContentCoverType
import com.veltavik.ui.home.editroute.map.camera.CameraPositionState
import com.veltavik.ui.home.editroute.map.camera.CameraZoomLevel
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView
import com.google.android.gms.maps.model.FollowMyLocationOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.navigation.NavigationView
import com.google.android.libraries.navigation.OnNavigationUiChangedListener
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart

/**
 * Wires lifecycle management for an instance of [NavigationView],
 * keeping its lifecycle in sync with the current view-tree.
 */
@Composable
internal fun MapLifecycle(navigationView: NavigationView) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Starts at ON_CREATE and is shared by the observer and the disposable built below, so both
    // work on the same remembered state.
    val lifecycleState = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    // Keyed on context, lifecycle and view, so a change in any of them disposes the old
    // registrations through the returned disposable before new ones are made.
    DisposableEffect(context, lifecycle, navigationView) {
        val lifecycleObserver = NavigationViewLifecycleObserver(lifecycleState, navigationView)
        val componentCallbacks = NavigationComponentCallbacks(navigationView)
        lifecycle.addObserver(lifecycleObserver)
        context.registerComponentCallbacks(componentCallbacks)
        // Receives everything registered above, so the effect's disposal has what it needs to
        // remove the observer and the component callbacks.
        NavigationViewDisposable(lifecycle, lifecycleObserver, context, componentCallbacks, lifecycleState, navigationView)
    }
}

/**
 * Applies the most recent zoom level from [zoomLevelProvider] to the follow-my-location mode of
 * [googleMap] whenever the zoom level or [CameraPositionState.isUpdating] changes.
 */
@Composable
internal fun UpdateFollowMyLocationZoomLevelEffect(
    zoomLevelProvider: () -> CameraZoomLevel?,
    positionState: CameraPositionState,
    googleMap: MapDelegate,
    mapView: NavigationView,
) {
    // Restarts when googleMap changes; collect() keeps the combined flow running until the effect
    // leaves composition.
    LaunchedEffect(googleMap) {
        // snapshotFlow emits only when isUpdating changes value; combine ignores the value itself
        // and uses it only as a trigger to reapply the current zoom.
        val followingMyLocationFlow = snapshotFlow { positionState.isUpdating }
        val zoomLevelFlow = snapshotFlow { zoomLevelProvider() }
        // combine emits once both flows have produced a first value, then again on each later
        // change of either one.
        combine(zoomLevelFlow, followingMyLocationFlow) { zoomLevel, _ ->
            val isMyLocationEnabled = googleMap.isMyLocationEnabled

            // Following is only applied while my location is enabled and the navigation UI is shown
            if (isMyLocationEnabled && mapView.isNavigationUiEnabled) {
                // When the provider returns null, zoomLevel?.zoom passes null to setZoomLevel.
                googleMap.followMyLocation(
                    perspective = 0,
                    options = FollowMyLocationOptions.Builder()
                        .setZoomLevel(zoomLevel?.zoom)
                        .build()
                )
            }
        }.collect()
    }
}

/**
 * Applies the padding from [paddingProvider] to the map of [mapView].
 */
@Composable
internal fun UpdateMapPaddingEffect(
    mapView: NavigationView,
    paddingProvider: () -> MapContentPadding,
) {
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    LaunchedEffect(mapView) {
        // Suspends until the map is ready, so no padding is applied before that.
        val map = mapView.awaitMap()
        // Because this starts at Zero, an all-zero first padding counts as unchanged and goes
        // through the nudge branch below.
        var previousPadding = IntRect.Zero
        val mapPaddingFlow = snapshotFlow { paddingProvider() }
        // Starts with the current navigation UI state, then follows its changes.
        val isGuidedNavEnabledFlow = mapView.getNavigationUiEnabledFlow()
            .onStart { emit(mapView.isNavigationUiEnabled) }
            .distinctUntilChanged()
        // Runs on every padding change and every guided-nav toggle; a toggle with the same padding
        // reaches the equal-padding branch.
        combine(mapPaddingFlow, isGuidedNavEnabledFlow) { mapPadding, isGuidedNav ->
            val newRawPadding = with(density) {
                IntRect(
                    left = mapPadding.padding.calculateLeftPadding(direction).roundToPx(),
                    top = mapPadding.padding.calculateTopPadding().roundToPx(),
                    right = mapPadding.padding.calculateRightPadding(direction).roundToPx(),
                    bottom = mapPadding.padding.calculateBottomPadding().roundToPx(),
                )
            }
            // Example: if (10,20,10,30) arrives twice, the second pass sets left 11 and then 10,
            // so the map sees a real change and lays out again.
            if (previousPadding == newRawPadding) {
                // Set a slightly different padding first so that an unchanged padding
                // is applied to the map again.
                map.setPaddingOrThrow(
                    left = newRawPadding.left + 1,
                    top = newRawPadding.top,
                    right = newRawPadding.right,
                    bottom = newRawPadding.bottom
                )
            }
            map.setPaddingOrThrow(
                left = newRawPadding.left,
                top = newRawPadding.top,
                right = newRawPadding.right,
                bottom = newRawPadding.bottom
            )
            // When the map content is covered, shift the Google watermark by half the
            // difference between the left and right padding.
            if (mapPadding.coverType == MapContentCoverType.Cover) {
                val compassView = mapView.findViewWithTag<View>("GoogleWatermark")
                // Example: left 100 and right 40 give a translationX of 30 px, while equal sides
                // give 0. For any other coverType the translation is left as it was.
                val fragmentPadding = (newRawPadding.left - newRawPadding.right) / 2f
                compassView?.translationX = fragmentPadding
            }
            // Recorded after both setPadding calls, so the next emission is compared against what
            // the map now holds.
            previousPadding = newRawPadding
        }.collect()
    }
}

/**
 * Rethrows the checked RemoteException from setPadding as an unchecked RuntimeRemoteException,
 * with the original exception as its cause.
 */
private fun MapDelegate.setPaddingOrThrow(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) {
    try {
        setPadding(left, top, right, bottom)
    } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
    }
}

/**
 * Await this map's readying/configuration phase and return a MapDelegate when
 * it's ready for use.
 *
 * Cancelling the [Continuation] does nothing, and the coroutine will still
 * execute.
 */
suspend fun NavigationView.awaitMap(): MapDelegate {
    // suspendCoroutine is not cancellable; the callback from getMapAsync reaches the coroutine
    // through ContinuationListener.
    return suspendCoroutine { continuation ->
        getMapAsync(ContinuationListener(continuation))
    }
}

private suspend fun NavigationView.awaitHeaderView(): SwipeableHeaderView {
    while (true) {
        val headerView = findSwipeableHeaderView(this)
        if (headerView != null) {
            return headerView
        } else {
            // Let the new view hierarchy update, then query again
            awaitNextLayout()
        }
    }
}

private fun findSwipeableHeaderView(view: View): SwipeableHeaderView? {
    if (view is SwipeableHeaderView) {
        return view
    }
    if (view is ViewGroup) {
        for (child in view.children) {
            val found = findSwipeableHeaderView(child)
            if (found != null) {
                return found
            }
        }
    }
    return null
}

private fun NavigationView.getNavigationUiEnabledFlow(): Flow<Boolean> {
    // callbackFlow turns listener callbacks into a flow. trySend does not suspend inside the
    // listener, and its result is ignored.
    return callbackFlow {
        val navigationUiEnabledChangedListener = OnNavigationUiChangedListener { isEnabled ->
            trySend(isEnabled)
        }
        this@getNavigationUiEnabledFlow.addOnNavigationUiChangedListener(
            navigationUiEnabledChangedListener
        )
        // awaitClose keeps the producer open until collection stops, then removes the listener so
        // it does not stay registered on the view.
        awaitClose {
            this@getNavigationUiEnabledFlow.removeOnNavigationUiChangedListener(
                navigationUiEnabledChangedListener
            )
        }
    }
}

/**
 * Returns null until awaitMap completes, then the delegate; writing the state triggers
 * recomposition so callers see it. When mapView changes, awaiting restarts, but the old delegate
 * stays returned until the new one arrives.
 */
@Composable
fun rememberGoogleMap(mapView: NavigationView): MapDelegate? {
    val googleMap = remember { mutableStateOf<MapDelegate?>(null) }
    LaunchedEffect(mapView) {
        googleMap.value = mapView.awaitMap()
    }
    return googleMap.value
}
