package app.camera

import com.veltavik.kit.entity.Point
import com.veltavik.ui.home.editroute.map.camera.CameraAnimationSpeed
import com.veltavik.ui.home.editroute.map.camera.CameraZoomLevel

/** Animate the camera to sit on the given point at a good default zoom level. */
internal data class CameraPoint(
  val position: Point,
  val zoom: CameraZoomLevel = CameraZoomLevel.Focused,
  override val speed: CameraAnimationSpeed = CameraAnimationSpeed.Default,
) : CameraUpdate(speed)
