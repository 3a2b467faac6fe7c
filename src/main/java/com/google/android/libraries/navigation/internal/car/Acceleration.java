/*
 * Mutable holder for three float components, x, y and z, which start at 0 and are assigned
 * directly; toString lists each one by name.
 */
package com.google.android.libraries.navigation.internal.car;

import com.google.android.libraries.navigation.internal.aae.aq;

@com.google.android.libraries.navigation.internal.jg.a_2
public final class Acceleration extends com.google.android.libraries.navigation.internal.nr.d {

  public float x;

  public float y;

  public float z;

  public Acceleration() {}

  @Override
  public String toString() {
    return aq.a(this)
        .a("x", x)
        .a("y", y)
        .a("z", z)
        .toString();
  }
}
