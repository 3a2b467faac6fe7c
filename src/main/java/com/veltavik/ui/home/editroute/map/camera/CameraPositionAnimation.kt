/*
 * Drives a map camera position through two Compose Animatables, one for the target coordinates and
 * one for zoom, tilt and bearing together, and exposes them as one derived CameraPosition.
 * animateTo and snapTo each launch one child coroutine per Animatable and suspend until both
 * finish.
 */
package com.veltavik.ui.home.editroute.map.camera

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import app.camera.CameraDefaults
import app.camera.CameraPositionAnimationSpec
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CameraPositionAnimation {
  val latLngAnimatable = Animatable(LatLng(0.0, 0.0), LatLngConverter(), CameraDefaults.MIN_POSITION)
  val zoomTiltBearingAnimatable = Animatable(ZoomTiltBearing(0f, 0f, 0f), ZoomTiltBearing.VectorConverter, ZoomTiltBearing.VisibilityThreshold)

  /**
   * Recomputed whenever either Animatable changes, so a read during one animation also picks up
   * the other's current value.
   */
  val cameraPosition by derivedStateOf { CameraPosition(latLngAnimatable.value, zoomTiltBearingAnimatable.value.zoom, zoomTiltBearingAnimatable.value.tilt, zoomTiltBearingAnimatable.value.bearing) }

  // Target and zoom/tilt/bearing are animated concurrently; onUpdate receives the combined position.
  suspend fun animateTo(position: CameraPosition, specs: CameraPositionAnimationSpec, onUpdate: ((CameraPosition) -> Unit)?): Job {
    // Returns only after both children finish; the returned Job is the zoom/tilt/bearing launch,
    // being the block's last expression.
    return coroutineScope {
      launch {
        latLngAnimatable.animateTo(position.target, specs.targetSpec) {
          onUpdate?.invoke(cameraPosition)
        }
      }
      launch {
        zoomTiltBearingAnimatable.animateTo(ZoomTiltBearing(position.zoom, position.tilt, position.bearing), specs.zoomTiltBearingSpec) {
          onUpdate?.invoke(cameraPosition)
        }
      }
    }
  }

  /**
   * No onUpdate callback here; callers read cameraPosition once this returns.
   */
  suspend fun snapTo(position: CameraPosition): Job {
    return coroutineScope {
      launch {
        latLngAnimatable.snapTo(position.target)
      }
      launch {
        zoomTiltBearingAnimatable.snapTo(ZoomTiltBearing(position.zoom, position.tilt, position.bearing))
      }
    }
  }
}
