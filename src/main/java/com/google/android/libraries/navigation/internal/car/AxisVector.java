package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

/**
 * A vector along three axes.
 */
@com.google.android.libraries.navigation.internal.jg.a_2
public final class AxisVector extends com.google.android.libraries.navigation.internal.nr.d {

  public float x;
  public float y;
  public float z;

  /**
   * Components start at 0, and callers assign x, y and z directly.
   */
  public AxisVector() {}

  @Override
  public String toString() {
    return aq.a(this)
        .a("x", x)
        .a("y", y)
        .a("z", z)
        .toString();
  }
}
