/*
 * Two speeds, with Default declared first; neither value carries a duration.
 */
package com.veltavik.ui.home.editroute.map.camera

/** How fast the camera moves to a [app.camera.CameraUpdate]: the quick default, or slowly. */
enum class CameraAnimationSpeed {
  Default,
  Slow,
}
