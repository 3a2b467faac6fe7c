/*
 * Three indoor layers in the indoor pass, placed right after traffic; with traffic at order 9,
 * they take draw orders 10, 11 and 12.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum ci_2 implements DrawLayer {
  INDOOR_GROUND,
  INDOOR,
  INDOOR_LINES;

  public static final int x0 = cr.v0 + cr.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.INDOOR_PASS;
  }

  @Override
  public int getDrawOrder() {
    return x0 + ordinal();
  }

  @Override
  public int getIndex() {
    return ordinal();
  }
}
