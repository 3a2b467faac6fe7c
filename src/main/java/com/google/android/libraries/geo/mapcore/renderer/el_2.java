package com.google.android.libraries.geo.mapcore.renderer;

import java.io.Serializable;

/**
 * A two-component size value.
 * <p>
 * Instances created with the {@link #e(int, int)} static factory method are immutable and
 * Serializable.
 */
public abstract class el_2 implements Serializable {
  /**
   * Width component.
   */
  public abstract int f();

  /**
   * Height component.
   */
  public abstract int d();

  /**
   * Returns true iff both width and height are valid, i.e. have values greater than zero.
   */
  public final boolean g() {
    // Zero or negative width or height makes the size invalid; for example, 0 by 5 returns false.
    return f() > 0 && d() > 0;
  }

  /** Creates a size with width and height initialized to the given values. */
  public static el_2 e(int width, int height) {
    // No validation is done here, so negative or zero values are stored as given.
    return new f_2(width, height);
  }
}
