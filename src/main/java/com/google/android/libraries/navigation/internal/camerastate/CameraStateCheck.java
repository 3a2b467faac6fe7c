package com.google.android.libraries.navigation.internal.camerastate;

/**
 * Interface that exposes a check of the camera state.
 */
@Deprecated
public interface CameraStateCheck {

  /**
   * Check if following camera mode is enabled.
   *
   * @return true if following mode is enabled
   */
  boolean isFollowing();
}
