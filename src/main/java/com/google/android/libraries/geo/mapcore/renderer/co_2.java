/*
 * Single tile stencil layer in the stencil pass; v0 skips the underlay group, so with one imagery
 * layer its draw order is 1.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum co_2 implements DrawLayer {
  TILE_STENCIL;

  public static final int v0 = 0 + ct.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.STENCIL_PASS;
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
