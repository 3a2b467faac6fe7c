package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The layer for drawing the bicycle overlay. Only one layer in this group. */
public enum ch_2 implements DrawLayer {
  BICYCLING;

  /**
   * Draw order is 14, following the single transit layer at 13.
   */
  public static final int v0 = cq.v0 + cq.values().length;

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
