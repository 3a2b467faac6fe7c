/*
 * Single layer for the My Maps pass; its draw order is one past the labels layer, because v0 adds
 * the label group's size.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import render.DrawLayer;

public enum ck_2 implements DrawLayer {
  MY_MAPS;

  public static final int v0 = cl_2.v0 + cl_2.values().length;

  @Override
  public ed_2 getPass() {
    return ed_2.MY_MAPS_PASS;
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
