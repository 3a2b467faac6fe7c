/*
 * Declares one callback, onCameraChanged, with no arguments or result.
 */
package com.google.android.libraries.navigation.internal.camera2;

public interface CameraListener {
  void onCameraChanged();
}
