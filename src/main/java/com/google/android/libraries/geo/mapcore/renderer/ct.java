/*
 * Imagery underlay layer that starts the draw-order chain: there is no offset, so its draw order
 * equals its ordinal, 0.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum ct implements DrawLayer {
  IMAGERY;

  @Override
  public ed_2 getPass() {
    return ed_2.UNDERLAY_PASS;
  }

  @Override
  public int getDrawOrder() {
    return ordinal();
  }

  @Override
  public int getIndex() {
    return ordinal();
  }
}
