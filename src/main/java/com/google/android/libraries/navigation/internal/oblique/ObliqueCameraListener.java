package com.google.android.libraries.navigation.internal.oblique;

import com.google.android.libraries.navigation.internal.callbacks.CameraCallbacks;
import com.google.android.libraries.navigation.internal.config.CameraModes;

/**
 * Camera callbacks for oblique mode, adding tilt, camera-mode and animation control.
 */
public interface ObliqueCameraListener extends CameraCallbacks {
  void setTilt(Float tilt);
  void setCameraMode(CameraModes.CameraMode mode);
  void resetView();
  /**
   * Reports whether a camera animation is currently running.
   */
  boolean isAnimating();

  void startAnimation();

  void stopAnimation();

}
