/*
 * Single traffic layer in the traffic pass; it follows the six overlay categories that start at 3,
 * so its draw order is 3 + 6 = 9.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum cr implements DrawLayer {
  TRAFFIC;

  public static final int v0 = cm_2.A0 + cm_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.TRAFFIC_PASS;
  }

  @Override
  public int getDrawOrder() {
    return v0 + ordinal();
  }

  @Override
  public int getIndex() {
    return ordinal();
  }
}
