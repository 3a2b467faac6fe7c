/*
 * Defines the single z-sorted layer in the base tile pass; it follows the one tile stencil layer
 * at order 1, so Z_SORTED draws at order 2.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The z-sorted layer, drawn after the tile stencil. */
public enum ce implements DrawLayer {
  Z_SORTED;

  public static final int v0 = co_2.v0 + co_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.BASE_TILE_PASS;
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
