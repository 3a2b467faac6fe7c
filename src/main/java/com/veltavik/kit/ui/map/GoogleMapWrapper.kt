/*
 * Wraps a SupportMapFragment so that callers can suspend until its GoogleMap is ready, and applies
 * map padding only when it changes. The init block asks for the map once and completes the
 * deferreds. awaitMap suspends on mapDeferred, and updateMapPadding keeps the last requested
 * padding in a Rect.
 */
package com.veltavik.kit.ui.map

import android.graphics.Rect
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CompletableDeferred

class GoogleMapWrapper(
  val mapFragment: SupportMapFragment
) {

  // The singular Maps Instance
  private var mapDeferred = CompletableDeferred<GoogleMap>()
  private var mapReference = CompletableDeferred<GoogleMap>()
  private val mapPadding = Rect()

  init {
    mapFragment.getMapAsync { googleMap: GoogleMap ->
      mapDeferred.complete(googleMap)
      mapReference.complete(googleMap)
    }
  }

  fun getMapView(): View {
    return mapFragment.requireView()
  }

  /**
   * Suspension function that returns when the Google Map is loaded and ready
   */
  suspend fun awaitMap(): GoogleMap {
    return mapDeferred.await()
  }

  /**
   * Returns false when the padding equals the cached values, or true after applying new padding.
   */
  suspend fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    if (
      left == mapPadding.left &&
      top == mapPadding.top &&
      right == mapPadding.right &&
      bottom == mapPadding.bottom
    ) {
      return false
    }
    // The cache is set before awaiting the map, so a repeat call with the same values during that
    // wait returns false, and the pending call applies them.
    mapPadding.set(left, top, right, bottom)
    val googleMap = awaitMap()
    googleMap.setPadding(
      mapPadding.left,
      mapPadding.top,
      mapPadding.right,
      mapPadding.bottom
    )
    return true
  }

}
