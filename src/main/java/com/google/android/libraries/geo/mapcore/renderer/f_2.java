/*
 * Concrete size value built by el_2.e, with the width kept in u0 and the height in v0.
 */
package com.google.android.libraries.geo.mapcore.renderer;

final class f_2 extends el_2 {
  @Override
  public int f() {
    return u0;
  }

  @Override
  public int d() {
    return v0;
  }

  public f_2(int width, int height) {
    this.u0 = width;
    this.v0 = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any el_2 whose width and height match, not only f_2 instances.
    if (o instanceof el_2) {
      el_2 that = (el_2) o;
      return (this.u0 == that.f()) && (this.v0 == that.d());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The width and then the height are mixed in with multiplier 1000003, so swapping the two
    // usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.u0;
    h$ *= 1000003;
    h$ ^= this.v0;
    return h$;
  }

  @Override
  public final String toString() {
    return "Size{"
        + "width=" + u0 + ", "
        + "height=" + v0
        + "}";
  }

  /** Width. */
  public final int u0;
  /** Height. */
  public final int v0;
}
