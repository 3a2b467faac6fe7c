package com.veltavik.kit.compose.map

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.toLatLngBounds
import com.veltavik.kit.compose.map.LatLngBoundsBuilder
import com.veltavik.kit.utils.PointDistance
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/**
 * Manages camera animation and state tracking for Google Maps.
 *
 * Handles two types of camera events:
 * - Programmatic: a camera update given by the app, applied as it is
 * - User: a target point, animated with spring physics
 *
 * Callbacks notify the listener when the user moves the map and when the initial
 * camera position is reached.
 */
class CameraAnimationController(
    private val listener: CameraListener,
) {
    interface CameraListener {
        fun onUserInteraction()
        fun onInitialPositionReached()
    }

    /**
     * Active camera command (programmatic or animated from position spring).
     */
    private val cameraState: MutableState<CameraState?> = mutableStateOf(null)

    /**
     * Most recent camera position from a user interaction. Cleared on each camera update.
     */
    private var lastPosition: CameraPosition? = null

    /**
     * The (0.0, 0.0) start makes the first user event snap unless its target lies within
     * snapDistance of it.
     */
    private val positionAnimatable = Animatable(Point(0.0, 0.0), PointConverter())

    /**
     * Lifecycle of the camera during initialization.
     */
    private enum class InitializationState {
        WAITING_FOR_CAMERA, // Before first camera update
        MOVING_TO_INITIAL,  // Moving to initial camera position
        READY,              // Initial movement complete
    }

    private var initializationState = InitializationState.WAITING_FOR_CAMERA

    /**
     * Latitude/longitude padding for camera bounds (~50m).
     */
    private val boundsPadding = 0.0005

    /**
     * Distance threshold for instant snap vs. spring animation.
     */
    private val snapDistance = 1.0

    /**
     * Signals when programmatic camera moves complete.
     */
    private var pendingSignal = CompletableDeferred<Unit>()

    /**
     * Creates a bounded camera update spanning current and target positions.
     */
    private fun buildCameraUpdate(
        camera: UserCameraEvent,
        currentPosition: Point,
    ): CameraUpdate {
        val bounds = LatLngBoundsBuilder().also(
            fun LatLngBoundsBuilder.() {
                include(currentPosition)
                include(camera.target)
                // Padding keeps the bounds non-empty when current and target are the same point.
                expandBy(boundsPadding)
            }
        )
        return CameraUpdateFactory.newLatLngBounds(
            /* bounds = */ bounds.toLatLngBounds(),
            /* padding = */ camera.padding,
        )
    }

    /**
     * Camera update for the last user position, or else the update of the current camera state.
     */
    private fun resolveCameraUpdate(): CameraUpdate? {
        // A user position wins over the stored command, so the user's last view is kept until the
        // next updateCamera clears it.
        return lastPosition?.let { CameraUpdateFactory.newCameraPosition(it) }
            ?: observeCameraState().value?.update
    }

    /**
     * Stops spring animation.
     */
    suspend fun stopAnimation() {
        positionAnimatable.stop()
    }

    /**
     * Current camera command to execute, or null if none.
     */
    fun observeCameraState(): State<CameraState?> {
        return cameraState
    }

    /**
     * Signal that the camera is ready and completes any pending programmatic movement.
     */
    fun markReady() {
        // Only the first movement after WAITING_FOR_CAMERA reports the initial position; later
        // calls skip the callback and just complete the signal.
        if (initializationState == InitializationState.MOVING_TO_INITIAL) {
            listener.onInitialPositionReached()
            initializationState = InitializationState.READY
        }
        // Completing an already completed deferred has no effect, so repeated markReady calls are
        // harmless.
        pendingSignal.complete(Unit)
    }

    /**
     * Marks that the map was (or is being) moved by a user interaction.
     *
     * Stops any running animation, stores the position and notifies the listener.
     */
    suspend fun markAsUserInteraction(position: CameraPosition) {
        // The spring must stop first, or its frame callback would keep writing cameraState over
        // the user's gesture.
        stopAnimation()

        lastPosition = position
        listener.onUserInteraction()
    }

    /**
     * Update the camera position.
     *
     * A programmatic event is applied as given and the call waits until [markReady]; otherwise
     * the position is animated, with bounds spanning the current and target positions.
     *
     * Long-range moves (> snapDistance) are direct.
     */
    suspend fun updateCamera(event: CameraUpdateEvent) = coroutineScope {
        // A new command drops the stored user position so resolveCameraUpdate uses the command
        // instead.
        lastPosition = null
        // A fresh signal once the previous one completed, so an await on line 188 only ends on a
        // markReady that comes after this call, and pending awaits share the open signal.
        if (pendingSignal.isCompleted) pendingSignal = CompletableDeferred()

        if (initializationState == InitializationState.WAITING_FOR_CAMERA) {
            initializationState = InitializationState.MOVING_TO_INITIAL
        }
        when (event) {
            is UserCameraEvent -> {
                val currentPosition = event.position
                // A jump above snapDistance (1.0 in PointDistance units) snaps at once; smaller
                // moves are sprung, so a far target never crawls across the map.
                if (PointDistance.between(
                        positionAnimatable.value,
                        currentPosition,
                    ) > snapDistance
                ) {
                    positionAnimatable.snapTo(currentPosition)
                    cameraState.value = CameraState.MovingState(
                        buildCameraUpdate(
                            event,
                            currentPosition,
                        )
                    )
                    return@coroutineScope
                }

                positionAnimatable.animateTo(
                    targetValue = currentPosition,
                    animationSpec = spring(Spring.DampingRatioNoBouncy, Spring.StiffnessVeryLow),
                ) {
                    // Runs on every animation frame, so the bounds follow the animated value
                    // rather than the start point.
                    cameraState.value = CameraState.MovingState(buildCameraUpdate(event, value))
                }
            }

            is ProgrammaticCameraEvent -> {
                // Resets the spring origin, so the next user event starts far from (0,0) and snaps
                // instead of springing from a stale point.
                positionAnimatable.snapTo(Point(0.0, 0.0))
                cameraState.value = when (initializationState) {
                    // Before READY the update is still reported as moving, which keeps it apart
                    // from commands issued after the initial position is reached.
                    InitializationState.READY -> CameraState.ReadyState(event.update)
                    else -> CameraState.MovingState(event.update)
                }
                // Suspends until markReady; a later updateCamera keeps an open pendingSignal, so
                // the next markReady completes this await too.
                pendingSignal.await()
            }
        }
    }
}
