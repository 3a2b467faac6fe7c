package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

/** The layer for client-injected drawing. Only one layer in this group. */
public enum cj_2 implements DrawLayer {
  CLIENT_INJECTED_DRAW_ORDER;

  /**
   * This is 15, following bicycling at 14, which makes it the last layer in the ct-to-cj_2 chain.
   */
  public static final int v0 = ch_2.v0 + ch_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.CLIENT_INJECTED_PASS;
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
