/*
 * Holds left, top, right and bottom padding as a value, printed as IconPadding, whose equals
 * accepts any z_2 with the same four values.
 */
package com.google.android.libraries.navigation.internal.sy;

final class l_2 extends z_2 {
  private final int a; // left
  private final int b; // top
  private final int c; // right
  private final int d; // bottom

  public l_2(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    this.a = paddingLeft;
    this.b = paddingTop;
    this.c = paddingRight;
    this.d = paddingBottom;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof z_2) {
      z_2 that = (z_2) o;
      // Accessors map as a() bottom, b() left, c() right and d() top, so each field is compared
      // with the matching accessor of the other object.
      return this.a == that.b()
          && this.b == that.d()
          && this.c == that.c()
          && this.d == that.a();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs each side in the order left, top, right, bottom; int overflow
    // wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.a;
    h *= 1000003;
    h ^= this.b;
    h *= 1000003;
    h ^= this.c;
    h *= 1000003;
    h ^= this.d;
    return h;
  }

  @Override
  public final String toString() {
    int paddingLeft = this.a;
    int paddingTop = this.b;
    int paddingRight = this.c;
    int paddingBottom = this.d;
    // 145 is only the starting capacity; StringBuilder grows if the digits need more room.
    return new StringBuilder(145)
        .append("IconPadding{paddingLeft=")
        .append(paddingLeft)
        .append(", paddingTop=")
        .append(paddingTop)
        .append(", paddingRight=")
        .append(paddingRight)
        .append(", paddingBottom=")
        .append(paddingBottom)
        .append("}")
        .toString();
  }

  @Override
  public final int a() {
    return this.d;
  }

  @Override
  public final int b() {
    return this.a;
  }

  @Override
  public final int c() {
    return this.c;
  }

  @Override
  public final int d() {
    return this.b;
  }
}
