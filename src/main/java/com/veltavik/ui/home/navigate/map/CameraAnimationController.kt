package com.veltavik.ui.home.navigate.map

import android.animation.TimeAnimator
import bounds.LatLngBoundsBuilder
import camera.CameraBoundsRequest
import camera.CameraRequest
import camera.CameraUpdateRequest
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getCompletedOrNull
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import geo.toLatLngBounds
import kotlinx.coroutines.CompletableDeferred

/**
 * This controller handles a predictable way of how the camera animates to its position.
 *
 * Until the first camera is set the map only jumps to positions; after the initial camera has
 * become ready, camera updates are animated.
 */
class CameraAnimationController(private val listener: CameraListener) : TimeAnimator.TimeListener {

  interface CameraListener {
    // called after the first camera has become ready
    fun onCameraReady()
    fun onCameraMoveStarted()
  }

  enum class State {
    WAITING_FOR_CAMERA,
    MOVING_TO_INITIAL,
    READY,
  }

  private var pendingCamera: CameraRequest? = null
  private var animatedPoint: Point? = null
  private var cameraPosition: CameraPosition? = null
  private var forceCameraPosition: Boolean = false
  private var state = State.WAITING_FOR_CAMERA
  private var mapDeferred = CompletableDeferred<GoogleMap>()
  private var readyDeferred = CompletableDeferred<Unit>()
  private val positionTolerance = 0.0005
  private val moveThreshold = 0.005
  private val stopThreshold = 0.000005

  private val animator: TimeAnimator = TimeAnimator().apply {
    setTimeListener(this@CameraAnimationController)
  }

  /**
   * Hands over the map, so calls waiting for it go on; the first camera is ready once the map has
   * come to rest.
   */
  fun onMapReady(map: GoogleMap) {
    map.setOnCameraIdleListener { readyDeferred.complete(Unit) }
    mapDeferred.complete(map)
  }

  /**
   * Moves the camera with [cameraUpdate], animating it once the camera is ready.
   * @param cameraUpdate camera update instructions.
   */
  suspend fun animateCamera(cameraUpdate: CameraUpdate) {
    val map = mapDeferred.await()

    if (state == State.READY) {
      map.animateCamera(cameraUpdate)
    } else {
      map.moveCamera(cameraUpdate)
    }
  }

  /**
   * Waits for the GoogleMap and moves the camera where it should be.
   */
  suspend fun repositionCamera() {
    val map = mapDeferred.await()
    val pendingCamera = pendingCamera

    // A forced position overrides the pending update request and restores the stored
    // cameraPosition instead.
    if (pendingCamera is CameraUpdateRequest && !forceCameraPosition) {
      map.moveCamera(pendingCamera.toCameraUpdate())
    } else {
      cameraPosition?.let {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(it))
      }
    }
  }

  /**
   * Set camera update request.
   * @param request provides a new camera state.
   */
  suspend fun setCamera(request: CameraRequest) {
    mapDeferred.await() // make sure map is here
    // Pauses any running easing so a new request starts from the current animatedPoint instead of
    // racing the old target.
    animator.pause()

    pendingCamera = request
    forceCameraPosition = false

    when (request) {
      is CameraUpdateRequest -> animateCamera(request.toCameraUpdate())
      is CameraBoundsRequest -> {
        val oldPoint = animatedPoint
        // A tracked point that jumps farther than moveThreshold snaps the camera there; smaller
        // shifts are eased by the animator.
        val hasMoved = oldPoint == null || (oldPoint.distance(request.trackedPoint) > moveThreshold)
        if (hasMoved) {
          this.animatedPoint = request.trackedPoint
          // jump straight to the new point:
          moveCameraToTarget()
        } else {
          animator.start()
        }
      }
    }

    // Only the first call waits for readiness; until readyDeferred completes, animateCamera keeps
    // using moveCamera, so the initial position is a jump.
    if (state == State.WAITING_FOR_CAMERA) {
      state = State.MOVING_TO_INITIAL
      // Suspends this first setCamera call until readyDeferred is completed; later calls skip this
      // block because state has left WAITING_FOR_CAMERA.
      readyDeferred.await()
      listener.onCameraReady()
      state = State.READY
    }
  }

  /**
   * Moves the camera so that the animated point and the pending bounds request are visible.
   */
  private fun moveCameraToTarget() {
    val pendingCamera = pendingCamera as? CameraBoundsRequest ?: return
    // Runs from the animator without suspending, so it skips the frame if the map is not yet
    // available.
    val map = mapDeferred.getCompletedOrNull() ?: return
    val animatedPoint = animatedPoint ?: return

    val bounds = LatLngBoundsBuilder()
      .apply {
        include(animatedPoint)
        include(pendingCamera.boundsPoint)
        // Pads the bounds so the tracked point and the bounds point are never exactly on the
        // viewport edge.
        expand(positionTolerance)
      }

    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.toLatLngBounds(), pendingCamera.padding))
  }

  /**
   * Moves the animated point towards the requested point on each frame.
   */
  override fun onTimeUpdate(animation: TimeAnimator, totalTime: Long, deltaTime: Long) {
    val pendingCamera = pendingCamera as? CameraBoundsRequest ?: return
    val fromPoint = animatedPoint ?: return

    val dx = pendingCamera.trackedPoint.x - fromPoint.x
    val dy = pendingCamera.trackedPoint.y - fromPoint.y

    // Stops once both axes are within stopThreshold; without this the exponential approach would
    // keep the animator running forever.
    if (
      kotlin.math.abs(dx) > stopThreshold ||
      kotlin.math.abs(dy) > stopThreshold
    ) {
      // deltaTime is in milliseconds, so each frame covers the fraction dtf of the remaining gap;
      // at 16 ms about 1.6% per frame, which gives an exponential approach rather than a fixed
      // speed.
      val dtf = deltaTime / 1_000.0
      val newPoint = Point(fromPoint.x + dx * dtf, fromPoint.y + dy * dtf)
      animatedPoint = newPoint
    } else {
      animator.pause()
    }
    moveCameraToTarget()
  }
}
