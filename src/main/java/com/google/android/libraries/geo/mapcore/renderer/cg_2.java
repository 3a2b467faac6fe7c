package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The layer for drawing buildings. Only one layer in this group. */
public enum cg_2 implements DrawLayer {
  BUILDING;

  /**
   * This depends on cp_2; every layer chained after it, such as cl_2 and ck_2, moves when cp_2
   * changes size.
   */
  public static final int v0 = cp_2.B0 + cp_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.BUILDING_PASS;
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
