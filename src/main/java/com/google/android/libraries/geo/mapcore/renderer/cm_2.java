/*
 * Six overlay tile layers, one per category, all in the overlay tile pass; A0 starts right after
 * the z-sorted layer, so UNCATEGORIZED draws at 3 and SEARCH_RESULTS at 8.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The overlay tile layers, one value per overlay category. */
public enum cm_2 implements DrawLayer {
  UNCATEGORIZED,
  AREA_HIGHLIGHT,
  MAJOR_EVENT,
  CRISIS_WILDFIRES,
  COVID19,
  SEARCH_RESULTS;

  public static final int A0 = ce.v0 + ce.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.OVERLAY_TILE_PASS;
  }

  @Override
  public int getDrawOrder() {
    return A0 + ordinal();
  }

  @Override
  public int getIndex() {
    return ordinal();
  }
}
