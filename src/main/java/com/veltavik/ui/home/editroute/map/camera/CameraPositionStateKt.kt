/*
 * Remembers one camera position state for the map and runs an effect that applies padding, density
 * and layout direction to it.
 */
package com.veltavik.ui.home.editroute.map.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

@Composable
public fun rememberCameraPositionState(
    request: Int,
    paddingProvider: () -> CameraPadding
) : CameraPositionState {
    val mapDensity = LocalDensity.current
    val mapLayoutDirection = LocalLayoutDirection.current
    // No keys are given, so a later request value does not replace the state created here.
    val cameraPositionState = remember {
        CameraPositionState(request)
    }
    // Restarts only when density changes; the layout direction is captured at launch.
    LaunchedEffect(mapDensity) {
        cameraPositionEffect(paddingProvider, mapDensity, mapLayoutDirection, cameraPositionState)
    }

    return cameraPositionState
}
