/*
 * A CameraUpdate variant holding a LatLngBounds target, a maxZoom level defaulting to
 * CameraZoomLevel.Max, and the animation speed.
 */
package app.camera

import com.google.android.gms.maps.model.LatLngBounds
import com.veltavik.ui.home.editroute.map.camera.CameraAnimationSpeed
import com.veltavik.ui.home.editroute.map.camera.CameraZoomLevel

internal data class CameraBounds(
  val bounds: LatLngBounds,
  val maxZoom: CameraZoomLevel = CameraZoomLevel.Max,
  override val speed: CameraAnimationSpeed,
) : CameraUpdate(speed)
