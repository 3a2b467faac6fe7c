/*
 * Holds four float edges fixed at construction, given as left, top, right and bottom. It also
 * holds mutable fields e, which starts at 1, f, which starts at 0, and g, which starts as a new
 * ac.z_2.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class ba_2 {
  public final float a;

  public final float b;

  public final float c;

  public final float d;

  public float e = 1;

  public float f = 0;

  public ac.z_2 g = new ac.z_2();

  private ba_2(float left, float top, float right, float bottom) {
    this.a = left;
    this.b = top;
    this.c = right;
    this.d = bottom;
  }

  /**
   * The byte argument is ignored; this constructor just delegates.
   */
  public ba_2(float left, float top, float right, float bottom, byte ignored) {
    this(left, top, right, bottom);
  }
}
