package app.camera

import com.google.android.gms.maps.model.LatLng

internal object CameraDefaults {
  /** Visibility threshold for animating the camera target. */
  val MIN_POSITION = LatLng(1e-5, 1e-5)
}
