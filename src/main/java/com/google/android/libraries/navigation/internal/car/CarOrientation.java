/*
 * Mutable holder for yaw, pitch and roll as floats, all 0 after construction until callers assign
 * them.
 */
package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

@com.google.android.libraries.navigation.internal.jg.a_2
public final class CarOrientation extends com.google.android.libraries.navigation.internal.nr.d {

  public float yaw;

  public float pitch;

  public float roll;

  /**
   * Leaves every angle at 0.
   */
  public CarOrientation() {}

  @Override
  public String toString() {
    return aq.a(this)
        .a("yaw", yaw)
        .a("pitch", pitch)
        .a("roll", roll)
        .toString();
  }
}
