/*
 * Supplies device location as Points from the fused location client, either once or as a stream.
 * awaitLocation starts high-accuracy, balanced and last-known lookups at once, waits only on the
 * high-accuracy one up to a timeout, then falls back through the others to the cached point. It
 * sends an analytics event whenever the high-accuracy fix is missing. observeLocation waits for
 * permissions and then streams callback updates. Both paths write lastPoint, which awaitLocation
 * uses as its final fallback.
 */
package com.veltavik.kit.android.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import analytics.DataEvent
import analytics.EventDispatcher
import app.location.LocationSource
import app.location.RetryPolicy
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.completedOrNull
import com.veltavik.kit.extensions.offerCatching
import com.veltavik.kit.permission.PermissionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class AndroidLocationProvider(
  private val context: Context,
  private val locationManager: LocationManager,
  private val fusedLocationProviderClient: FusedLocationProviderClient,
  private val permissionManager: PermissionManager,
  private val tracker: EventDispatcher
) : LocationSource {
  /**
   * Written by each awaitLocation result, even a null one, which clears it, and by each streamed
   * update.
   */
  private var lastPoint: Point? = null

  @Suppress("DEPRECATION")
  override fun isEnabled(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      locationManager.isLocationEnabled
    } else {
      // Before API 28 the LOCATION_MODE setting decides; if the setting is missing, location
      // counts as disabled.
      try {
        Settings.Secure.getInt(
          context.contentResolver,
          Settings.Secure.LOCATION_MODE
        ) != Settings.Secure.LOCATION_MODE_OFF
      } catch (e: Settings.SettingNotFoundException) {
        false
      }
    }

  @SuppressLint("MissingPermission")
  override suspend fun awaitLocation(timeout: Long): Point? {
    // Without fine permission this returns null at once and leaves lastPoint untouched.
    if (ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      return null
    }

    return coroutineScope {
      // All three lookups start together, so a fallback may already be done when the high-accuracy
      // wait ends.
      val highAccuracy = async { awaitPoint(LocationRequest.PRIORITY_HIGH_ACCURACY) }
      val balanced = async { awaitPoint(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY) }
      val lastKnown = async { fusedLocationProviderClient.lastLocation.await()?.toPoint() }

      // Timeout is in milliseconds; when it elapses only the wait ends, and the pending requests
      // are cancelled before the scope returns.
      val point = withTimeoutOrNull(timeout) {
        highAccuracy.await()
      }

      // Throws if the caller itself was cancelled, so no event is sent and no value is cached.
      ensureActive()

      // The availability lookup at the end is awaited with no timeout.
      if (point == null) {
        tracker.dispatch(
          DataEvent(
            "Location error",
            mapOf(
              "Balanced" to (balanced.completedOrNull() != null),
              "Last location" to (lastKnown.completedOrNull() != null),
              "Cached" to (lastPoint != null),
              "Is available" to fusedLocationProviderClient.locationAvailability.await().isLocationAvailable
            )
          )
        )
      }

      // With a 5000 ms timeout and no high-accuracy fix yet, a finished balanced result wins, then
      // a finished last-known result, then the cached point.
      val result = point ?: balanced.completedOrNull() ?: lastKnown.completedOrNull() ?: lastPoint
      // Cancelling the unfinished lookups lets coroutineScope return instead of waiting for them.
      highAccuracy.cancel()
      balanced.cancel()
      lastKnown.cancel()
      result
    }.also {
      lastPoint = it
    }
  }

  @SuppressLint("MissingPermission")
  override fun observeLocation(requestConfig: RetryPolicy): Flow<Point> = callbackFlow {
    // Suspends until the location permissions are granted, before any request is made.
    permissionManager.awaitPermissions(PermissionManager.locationPermissions)

    try {
      // A failure in this first emission is only logged, and the value here does not update
      // lastPoint.
      offerCatching(fusedLocationProviderClient.lastLocation.await().toPoint())
    } catch (e: Exception) {
      e.printStackTrace()
    }

    val callback = object : LocationCallback() {
      override fun onLocationResult(result: LocationResult) {
        // Only the first location in a batch is used, and an empty batch is skipped.
        val lastLocation = result.locations.getOrNull(0)?.toPoint() ?: return
        lastPoint = lastLocation
        offerCatching(lastLocation)
      }
    }

    // Both intervals equal delayMs, and updates stop after maxAttempts results.
    fusedLocationProviderClient.requestLocationUpdates(
      LocationRequest()
        .setInterval(requestConfig.delayMs)
        .setFastestInterval(requestConfig.delayMs)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setSmallestDisplacement(0f) // meters
        .setNumUpdates(requestConfig.maxAttempts),
      callback,
      null
    )

    // Runs when the collector cancels or the flow closes, and stops further callbacks.
    awaitClose {
      fusedLocationProviderClient.removeLocationUpdates(callback)
    }
  }

  @SuppressLint("MissingPermission")
  private suspend fun awaitPoint(priority: Int): Point? {
    // The token is cancelled in finally, which also cancels the request if the coroutine ends
    // early; any failure yields null.
    val token = CancellationTokenSource()
    return try {
      fusedLocationProviderClient.getCurrentLocation(
        priority,
        token.token
      )
        .await()
        .toPoint()
    } catch (e: Exception) {
      null
    } finally {
      token.cancel()
    }
  }

  private fun Location.toPoint(): Point {
    return Point(latitude, longitude)
  }
}
