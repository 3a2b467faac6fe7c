/*
 * An immutable snapshot of the planning map that composables read. Every field has a default, so
 * MapState() is the state before the map loads, and as a data class it has copy and value
 * equality. Two flags at the end are derived rather than stored, so they cannot drift from the
 * fields they read.
 */
package app.navmap

import androidx.compose.runtime.Immutable
import app.map.marker.MarkerModel
import com.veltavik.core.entity.MapType
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.veltavik.ui.home.editroute.map.MapViewMode
import com.veltavik.ui.home.editroute.map.camera.CameraEvent
import com.veltavik.ui.home.editroute.map.camera.CameraZoomLevel
import ui.polyline.PolylineModel

/**
 * State of the planning screen's map: what it draws, where its camera goes and the navigation
 * chrome shown over it.
 */
@Immutable
data class MapState(
  val isMapLoaded: Boolean = false,
  val markers: List<MarkerModel> = emptyList(),
  val polylines: List<PolylineModel> = emptyList(),
  val cameraEvent: CameraEvent? = null,
  val mapViewMode: MapViewMode = MapViewMode.NEXT_STOP,
  val mapStyle: MapType = MapType.DEFAULT,
  val isFollowing: Boolean = false,
  val followMyLocationZoomLevel: CameraZoomLevel? = null,
  /** The screen stays on while navigating to a stop. */
  val keepScreenOn: Boolean = false,
  val audioState: InternalNavigationAudioState = InternalNavigationAudioState.All,
  val navigationUiEnabled: Boolean = true,
  /** The alert bar under the map; none while nothing is pending. */
  val navigationState: NavigationState? = null,
  /** The app's own header, drawn in place of the navigation SDK's. */
  val navigationHeader: NavigationStatus? = null,
) {
  /**
   * Navigation counts as active exactly when keepScreenOn is true, so there is no separate field
   * to keep in step.
   */
  val isNavigating: Boolean get() = keepScreenOn

  /**
   * The bottom content shows only while an alert bar state is present.
   */
  val isBottomContentVisible: Boolean get() = navigationState != null
}
