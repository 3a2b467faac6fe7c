/*
 * Sends location-update tracking through a Throttle built with a two-hour duration, handing it
 * both the tracking call and the caller's callback.
 */
package com.veltavik.background

import com.veltavik.core.coroutines.Throttle
import com.veltavik.domain.interactors.TrackLocation
import org.threeten.bp.Duration

class BackgroundLocationTrackingManager(
  private val trackLocation: TrackLocation,
) {

  private val throttle = Throttle(Duration.ofHours(2))

  /**
   * The callback defaults to a no-op, so callers may omit it.
   */
  suspend fun trackLocationUpdates(callback: () -> Unit = {}) {
    throttle.run(
      { trackLocation.trackLocationUpdates(callback) },
      callback
    )
  }
}
