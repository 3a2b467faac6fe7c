/*
 * Holds a line's encoded point bytes with its vertex count and end index, next to the style and
 * priority kept by bj_2; the static factory reads all of these from a ci_2 and its context.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.geo.mapcore.api.model.h_2;
import com.google.android.libraries.navigation.internal.polyline.ci_2;

public final class bg_2 extends bj_2 {

  private final int b;
  private final int c;

  public final byte[] a;

  private bg_2(
      int vertexCount,
      int endIndex,
      int startIndex,
      byte[] encodedPoints,
      au style,
      int priority) {
    super(style, priority);

    this.b = vertexCount;
    this.c = endIndex;
    this.a = encodedPoints;
  }

  public static bg_2 a(ci_2 o, bz context) {
    int priority = context.a.a;
    au style = au.a().a(o).a();
    // XOR with 0x80000000 flips only the sign bit of o.g, so for example 0 becomes
    // Integer.MIN_VALUE and Integer.MIN_VALUE becomes 0.
    int end = o.g ^ 0x80000000;
    return new bg_2(o.f, end, 0, o.c.j(), style, priority);
  }

  @Override
  public final int c() {
    return 6;
  }

  @Override
  public final int d() {
    return b;
  }

  @Override
  public final int e() {
    return c;
  }

  @Override
  public final h_2 f() {
    return h_2.w0;
  }
}
