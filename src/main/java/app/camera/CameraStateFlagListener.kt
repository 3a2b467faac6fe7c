package app.camera

import app.map.MapDelegate
import com.veltavik.ui.home.editroute.map.camera.CameraPositionState

/**
 * A [MapDelegate.CameraAnimationCallback] that sets [CameraPositionState.isUpdating].
 *
 * Sets the `isUpdating` flag when the animation finishes and clears it when it is cancelled.
 */
internal class CameraStateFlagListener(private val state: CameraPositionState) :
  MapDelegate.CameraAnimationCallback {
  /**
   * Here the flag is set to true when the animation finishes and cleared to false when it is
   * cancelled.
   */
  override fun onFinish() {
    state.isUpdating.value = true
  }

  override fun onCancel() {
    state.isUpdating.value = false
  }
}
