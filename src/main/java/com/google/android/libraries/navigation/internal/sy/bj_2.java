/*
 * Base for styled features: keeps a style and a priority, returned by l() and k(), and gives fixed
 * defaults for the other accessors, which subclasses such as bg_2 override.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.geo.mapcore.api.model.h_2;

public class bj_2 implements x_2 {
  public final au k;
  public final int l;

  public bj_2(au style, int priority) {
    this.k = style;
    this.l = priority;
  }

  public float a() {
    return 30f;
  }

  public float b() {
    return 0f;
  }

  @Override
  public int c() {
    return -1;
  }

  @Override
  public int d() {
    return 0;
  }

  @Override
  public int e() {
    return 0;
  }

  public h_2 f() {
    return h_2.w0;
  }

  @Override
  public final int k() {
    return l;
  }

  @Override
  public final au l() {
    return k;
  }
}
