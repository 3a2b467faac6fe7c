/*
 * Keeps the camera position in Compose state and moves the map to a CameraUpdate, which is either
 * a point with a zoom or a bounds that must fit on screen. updateCamera waits for the map delegate
 * in mapJob and resolves the update to a CameraPosition. On the first call it sends that position
 * straight to the delegate; on later calls it animates there from the position last stored by
 * setCameraState. Fitting a bounds reads the map's pixel size from its projection, removes the
 * content insets and padding, and picks a zoom that fits both the latitude and the longitude span.
 * No update can finish until mapJob is completed, and contentInsets and displayDensity are read
 * when the bounds are fitted.
 */
package com.veltavik.ui.home.editroute.map.camera

import android.os.RemoteException
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntRect
import app.camera.CameraBounds
import app.camera.CameraPoint
import app.camera.CameraPositionAnimationSpec
import app.camera.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.navigation.internal.ov.k
import com.google.android.libraries.navigation.internal.ov.o_2
import com.google.android.libraries.navigation.internal.pj.cb_2
import com.google.common.collect.h_2
import geo.toLatLng
import geometry.RowBuffer
import kotlinx.coroutines.CompletableDeferred
import mapprojection.Projection
import mapupdate.CameraUpdateFactory
import app.map.MapDelegate
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Holds the map's camera position and moves the camera to a [CameraUpdate] with [updateCamera].
 */
@Stable
class CameraPositionState(
  /**
   * Pixels subtracted from both map dimensions when fitting bounds.
   */
  private val padding: Int,
) {
  val projection = mutableStateOf<Projection?>(null)
  /**
   * Starts as WaitingForCamera and is set to Ready after the first move, so every later call takes
   * the animated branch.
   */
  private val initializationState =
    mutableStateOf(CameraInitializationState.WaitingForCamera)

  internal fun setMoving(value: Boolean) {
    this.isMoving.value = value
  }
  private val isMoving = mutableStateOf(false)

  private val isUpdating = mutableStateOf(false)

  private val cameraSnapshot = mutableStateOf<Camera?>(null)

  /**
   * Starts at (0, 0) with zoom, tilt and bearing 0 and changes only through setCameraState.
   */
  private val cameraPosition = mutableStateOf(CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f))

  private val animation: CameraPositionAnimation = CameraPositionAnimation()

  /**
   * updateCamera and toCameraPosition both suspend on this until a caller completes it with the
   * map delegate.
   */
  var mapJob: CompletableDeferred<MapDelegate> = CompletableDeferred()

  var contentInsets : IntRect = IntRect.Zero

  /**
   * Scales the 256-pixel tile side, so at 2.0 one tile counts as 512 pixels of map.
   */
  var displayDensity : Float = 1f

  /**
   * A point keeps its own zoom with tilt and bearing 0; a bounds needs the map's size, so that
   * case suspends on mapJob.
   */
  private suspend fun resolveCameraPosition(update : CameraUpdate) : CameraPosition =
    when(update) {
      is CameraBounds -> {
        toCameraPosition(update)
      }
      is CameraPoint -> {
        CameraPosition(
          update.position.toLatLng(),
          update.zoom.zoom,
          0f,
          0f
        )
      }
    }

  private suspend fun toCameraPosition(cameraBounds: CameraBounds) : CameraPosition {
    val map = mapJob.await()

    val bounds = cameraBounds.bounds
    val center = bounds.center
    // d is later used as a distance in metres by destinationPoint.
    val d = h_2.e(center, bounds.northeast) * 1.0
    val screenProjection = map.projection
    // Any RemoteException from the delegate is rethrown as RuntimeRemoteException, here and in
    // updateCamera.
    val region = try {
      (map.projection.delegate as cb_2).a()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    // Screen position of the near right corner, i.e. the map's width and height
    val point = try {
      o_2.a((screenProjection.delegate as cb_2).a(region.nearRight)) as android.graphics.Point
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    val tileSide = 256 * displayDensity

    val mapSize = Size(point.x.toFloat(), point.y.toFloat())
    // The spans below are measured between these two points, placed d·√2 from the center on
    // bearings 45 and 225, and not between the bounds' own corners.
    val northEast = center.toLatLng().destinationPoint(
      d * sqrt(2.0),
      45.0
    )

    val southWest = center.toLatLng().destinationPoint(
      d * sqrt(2.0),
      225.0
    )
    val boundBuffer = RowBuffer(1)
    boundBuffer.add(northEast.latitude, northEast.longitude)
    boundBuffer.add(southWest.latitude, southWest.longitude)

    val paddingLeft = contentInsets.left
    val paddingTop = contentInsets.top
    val paddingRight = contentInsets.right
    val paddingBottom = contentInsets.bottom

    // Returns half the Mercator y of a latitude in degrees; the unhalved value is clamped to ±π so
    // that latitudes near the poles stay finite.
    fun mercatorFactor(lat: Double): Double {
      val sinLat = sin(lat * PI / 180)
      val radX2 = ln((1 + sinLat) / (1 - sinLat)) / 2
      return max(min(radX2, PI), -PI) / 2
    }

    // Gives the available size in tiles on each axis, with padding subtracted once per dimension
    // and the insets once per side. Example: a height of 1080 at density 2.625 with no insets or
    // padding gives 1080 / 672 ≈ 1.607 tiles.
    val horizontalScale = (mapSize.width - paddingLeft - paddingRight - padding) /
      tileSide
    val verticalScale = (mapSize.height - paddingTop - paddingBottom - padding) /
      tileSide

    // Latitude span as a fraction of the world
    val latScale = (
      mercatorFactor(boundBuffer.max().x) -
        mercatorFactor(boundBuffer.min().x)
      ) / PI

    var lngDiff = boundBuffer.max().y - boundBuffer.min().y
    // A negative span such as -350 degrees becomes 10.
    if (lngDiff < 0) {
      lngDiff += 360
    }

    // Longitude span as a fraction of the world
    val lngScale = lngDiff / 360


    // Each zoom step doubles the scale, so log2 of the tiles over the span's world fraction is the
    // fitting zoom: 1.607 tiles over a latitude fraction of 0.001 gives log2(1607) ≈ 10.65.
    val newZoom = log2(verticalScale / latScale)
    val newZoomOri = log2(horizontalScale / lngScale)

    val allZoom = listOf<Float>(newZoom.toFloat(), newZoomOri.toFloat(), cameraBounds.maxZoom.zoom)

    // Infinite or NaN candidates, which come from a zero span or from padding larger than the map,
    // are dropped, and then the bound's max zoom decides. The smallest remaining value fits both
    // axes and never exceeds that max.
    val zoom = allZoom.filter { !it.isInfinite() && !it.isNaN() }.min()

    // Centers on the bounds' center with tilt 0 and keeps the map's current bearing.
    return CameraPosition(
      cameraBounds.bounds.center.toLatLng(),
      zoom,
      0f,
      map.cameraPosition.bearing
    )
  }

  /**
   * Moves the camera to [update]: instantly on the first call, animated from the
   * current position afterwards.
   */

  suspend fun updateCamera(
    update: CameraUpdate,
  ) {
    val mapDeleguate = mapJob.await()
    when (initializationState.value) {
        CameraInitializationState.WaitingForCamera -> {
          // On the first call only, the resolved position goes to the delegate at once with no
          // animation.
          val initialCameraPosition = CameraUpdateFactory.newCameraPosition(resolveCameraPosition(update))
          try {
            mapDeleguate.delegate.b(initialCameraPosition.remoteObject as k)
          } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
          }
          animation.snapTo(resolveCameraPosition(update))
          initializationState.value = CameraInitializationState.Ready
        }
        else -> {
          // Starts from the position last stored by setCameraState, or from (0, 0) at zoom 0 if
          // setCameraState was never called.
          animation.snapTo(cameraPosition.value)
          animation.animateTo(
            resolveCameraPosition(update),
            when(update.speed) {
              CameraAnimationSpeed.Default -> CameraPositionAnimationSpec.FAST
              CameraAnimationSpeed.Slow -> CameraPositionAnimationSpec.SLOW
            },
          ) { animationPosition ->
            val update = CameraUpdateFactory.newCameraPosition(animationPosition)
            try {
              mapDeleguate.delegate.b(update.remoteObject as k)
            } catch (e: RemoteException) {
              throw RuntimeRemoteException(e)
            }
          }
        }
      }
  }

  /**
   * Copies the map's current position and projection into state; the animated branch of
   * updateCamera starts from the position stored here.
   */
  internal fun setCameraState(mapView: MapDelegate) {
    this.cameraPosition.value = mapView.cameraPosition
    this.projection.value = mapView.projection
  }


  /**
   * Returns the point reached from this one along a great circle on a sphere of radius R metres.
   * Example: from (0, 0), 111195 m on bearing 90 gives δ ≈ 0.01745 rad, which lands at about (0,
   * 1). The longitude is not wrapped, so it can fall outside ±180.
   */
  private fun LatLng.destinationPoint(distance: Double, bearing: Double): LatLng {
    val R = 6371009.000
    val δ = distance / R // angular distance in radians
    val θ = Math.toRadians(bearing)
    val φ1 = Math.toRadians(this.latitude)
    val λ1 = Math.toRadians(this.longitude)

    val cosδ = cos(δ)
    val sinδ = sin(δ)
    val sinφ1 = sin(φ1)
    val cosφ1 = cos(φ1);
    val cosθ = cos(θ)
    val sinθ = sin(θ)

    val sinφ2 = sinφ1 * cosδ + cosφ1 * sinδ * cosθ;
    val y = sinθ * sinδ * cosφ1;
    val x = cosδ - sinφ1 * sinφ2;
    val λ2 = λ1 + atan2(y, x);

    val φ2 = asin(sinφ2);
    return LatLng(Math.toDegrees(φ2), Math.toDegrees(λ2))
  }
}
