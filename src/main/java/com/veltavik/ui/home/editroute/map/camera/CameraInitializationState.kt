/*
 * The states are declared in the order the camera passes through them: WaitingForCamera, then
 * Ready.
 */
package com.veltavik.ui.home.editroute.map.camera

/** Whether the camera still waits for its first update, after which it animates. */
enum class CameraInitializationState {
  WaitingForCamera,
  Ready,
}
