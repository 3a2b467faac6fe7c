/*
 * Single labels layer in the label pass; its draw order comes directly after the building group,
 * one step per member of that group.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum cl_2 implements DrawLayer {
  LABELS;

  public static final int v0 = cg_2.v0 + cg_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.LABEL_PASS;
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
