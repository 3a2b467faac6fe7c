/*
 * Keeps an integer axis-aligned bounding box that grows to take in points or other boxes, and
 * tests it for overlap with a query box; boxes whose edges only touch still count as overlapping,
 * since every comparison is inclusive.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

final class bf {
  /**
   * The fields a and b hold the minimum x and y, and c and d the maximum x and y; both
   * constructors start with the minimum no greater than the maximum, and growing keeps it so.
   */
  private int a;
  private int b;
  private int c;
  private int d;

  public bf(z_2 point) {
    a = c = point.u0;
    b = d = point.v0;
  }

  public final void a(z_2 point) {
    a(point.u0, point.v0);
  }

  @Override
  public final String toString() {
    return ac.o_2.f("[(", a, ",", b, "),(")
        .append(c).append(",").append(d).append(")]").toString();
  }

  public final void a(bf other) {
    a(other.a, other.b);
    a(other.c, other.d);
  }

  private final void a(int x, int y) {
    a = x < a ? x : a;
    b = y < b ? y : b;
    c = x > c ? x : c;
    d = y > d ? y : d;
  }

  public bf(bf other) {
    a = other.a;
    b = other.b;
    c = other.c;
    d = other.d;
  }

  public final boolean a(ac.l_2 bounds) {
    return a <= bounds.b.u0
        && b <= bounds.b.v0
        && c >= bounds.a.u0
        && d >= bounds.a.v0;
  }
}
