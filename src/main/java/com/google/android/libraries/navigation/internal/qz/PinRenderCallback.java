/*
 * Rendering hooks: a z-order from a camera state, an update from settings and the anchored flag,
 * and a reset.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinRenderCallback {
  int computeZOrder(com.google.android.libraries.navigation.internal.ro.c_2 cameraState);

  void update(com.google.android.libraries.navigation.internal.ro.a_2 settings, boolean isAnchored);

  void reset();
}
