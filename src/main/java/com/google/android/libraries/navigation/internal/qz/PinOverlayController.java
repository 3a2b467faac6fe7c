/*
 * Declares control of a pin overlay: its scale, visibility and anchored flag, the overlay object,
 * and anchorOn, which takes the current c_2 state and a world point and returns a c_2.
 */
package com.google.android.libraries.navigation.internal.qz;

import com.google.android.libraries.geo.mapcore.api.model.s_2;

public interface PinOverlayController {
  float getScale();

  void setAnchored(boolean anchored);

  com.google.android.libraries.navigation.internal.ro.c_2 anchorOn(
      com.google.android.libraries.navigation.internal.ro.c_2 currentState, s_2 worldPoint);

  com.google.android.libraries.navigation.internal.ro.a_2 getOverlay();

  boolean isVisible();
}
