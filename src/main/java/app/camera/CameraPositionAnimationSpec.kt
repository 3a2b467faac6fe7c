package app.camera

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import com.veltavik.ui.home.editroute.map.camera.ZoomTiltBearing
import com.google.android.gms.maps.model.LatLng

data class CameraPositionAnimationSpec(
  val targetSpec: AnimationSpec<LatLng>,
  val zoomTiltBearingSpec: AnimationSpec<ZoomTiltBearing>,
) {
  /**
   * Both springs use the same stiffness, so target and zoom/tilt/bearing settle at matching speed.
   */
  private constructor(stiffness: Float) : this(
    targetSpec = spring<LatLng>(stiffness = stiffness, visibilityThreshold = CameraDefaults.MIN_POSITION),
    zoomTiltBearingSpec = spring<ZoomTiltBearing>(stiffness = stiffness, visibilityThreshold = ZoomTiltBearing.VisibilityThreshold),
  )

  companion object {
    /**
     * An animation spec intended for quick camera transitions.
     */
    val FAST = CameraPositionAnimationSpec(stiffness = Spring.StiffnessLow)

    /**
     * An animation spec intended for slowly moving the camera between two positions.
     */
    val SLOW = CameraPositionAnimationSpec(stiffness = 20f)
  }
}
