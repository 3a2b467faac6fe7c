/*
 * Groups zoom, tilt and bearing so that Compose can animate them together as one
 * AnimationVector3D, in that order.
 */
package com.veltavik.ui.home.editroute.map.camera

import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.TwoWayConverter

data class ZoomTiltBearing(
  val zoom: Float,
  val tilt: Float,
  val bearing: Float,
) {
  companion object {
    val VectorConverter = object : TwoWayConverter<ZoomTiltBearing, AnimationVector3D> {
      override val convertFromVector: (AnimationVector3D) -> ZoomTiltBearing
        get() = { ZoomTiltBearing(it.v1, it.v2, it.v3) }
      override val convertToVector: (ZoomTiltBearing) -> AnimationVector3D
        get() = { AnimationVector3D(it.zoom, it.tilt, it.bearing) }
    }

    /**
     * Sets a threshold of 0.001 in each component, for use by animations of this type.
     */
    val VisibilityThreshold = ZoomTiltBearing(0.001f, 0.001f, 0.001f)
  }
}
