package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The layer for drawing the transit overlay. Only one layer in this group. */
public enum cq implements DrawLayer {
  TRANSIT;

  /**
   * This is 13, following the three indoor values at 10 through 12.
   */
  public static final int v0 = ci_2.x0 + ci_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.TRANSIT_PASS;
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
