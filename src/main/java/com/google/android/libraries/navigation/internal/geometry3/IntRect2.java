/*
 * Integer rectangle given by its edges, with factories that build ImmutableIntRect values.
 */
package com.google.android.libraries.navigation.internal.geometry3;

/** Basic rectangular area with integer coordinates. */
public abstract class IntRect2 {

  public abstract int getLeft();

  public abstract int getTop();

  public abstract int getRight();

  public abstract int getBottom();

  /**
   * Empty when width or height is zero or negative: of(5, 0, 5, 10) is empty because left equals
   * right.
   */
  public final boolean isEmpty() {
    return getLeft() >= getRight() || getTop() >= getBottom();
  }

  private static final IntRect2 EMPTY = ofSize(0, 0, 0, 0);

  public static IntRect2 of(int left, int top, int right, int bottom) {
    return new ImmutableIntRect(left, top, right, bottom);
  }

  public static IntRect2 ofSize(int left, int top, int width, int height) {
    return of(left, top, left + width, top + height);
  }
}
