/*
 * Links a GoogleMap with a CameraAnimationController both ways. One disposable effect hands the
 * map four lambdas: mark the controller ready, record whether movement came from a gesture, report
 * the camera back while that flag holds, and pass the latest position to w. A launched effect
 * pushes each new state to the map.
 */
package com.veltavik.kit.compose.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue

import com.google.android.gms.maps.GoogleMap

import kotlinx.coroutines.launch

@Composable
fun CameraControllerEffect(
    googleMap: GoogleMap,
    controller: CameraAnimationController,
) {
    // Written by the N lambda and read by the M lambda, so only gesture-driven movement is
    // reported back.
    var isUserInteracting by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val position by controller.observeCameraState()

    DisposableEffect(googleMap, controller) {
        googleMap.K {
            controller.markReady()
        }

        googleMap.N { reason ->
            // Reason 1: the camera was moved by a user gesture
            isUserInteracting = reason == 1
        }

        googleMap.M {
            if (isUserInteracting) {
                scope.launch {
                    controller.markAsUserInteraction(googleMap.cameraPosition)
                }
            }
        }

        googleMap.V {
            scope.launch {
                // Reads the delegated state when the coroutine runs, so it takes the newest value
                // rather than the one at registration, and returns while none exists.
                val moveTo = position ?: return@launch
                googleMap.w(moveTo.cameraPosition)
            }
        }

        onDispose {
            googleMap.V(null)
            googleMap.M(null)
            googleMap.N(null)
        }
    }

    // Restarts on each state change, sending ReadyState to g and MovingState to w.
    LaunchedEffect(position) {
        when (val current = position) {
            is CameraState.ReadyState -> googleMap.g(current.cameraPosition)
            is CameraState.MovingState -> googleMap.w(current.cameraPosition)
        }
    }
}
