/*
 * Lets Compose animate a LatLng as a two-component vector with latitude in v1 and longitude in v2;
 * each round trip passes through Float, which keeps about seven significant digits.
 */
package com.veltavik.ui.home.editroute.map.camera

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import com.google.android.gms.maps.model.LatLng

class LatLngConverter : TwoWayConverter<LatLng, AnimationVector2D> {
  override val convertFromVector: (AnimationVector2D) -> LatLng
    get() = {
      LatLng(it.v1.toDouble(), it.v2.toDouble())
    }

  override val convertToVector: (LatLng) -> AnimationVector2D
    get() = {
      AnimationVector2D(it.latitude.toFloat(), it.longitude.toFloat())
    }
}
