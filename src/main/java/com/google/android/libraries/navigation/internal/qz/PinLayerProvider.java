/*
 * Declares one deprecated accessor that returns the pin layer as a w_2.
 */
package com.google.android.libraries.navigation.internal.qz;

import com.google.android.libraries.navigation.internal.camera2.w_2;

public interface PinLayerProvider {
  @Deprecated
  w_2 getLayer();
}
