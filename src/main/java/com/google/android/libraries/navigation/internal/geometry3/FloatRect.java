/*
 * Float rectangle given by its four edges; both factories build ImmutableFloatRect values.
 */
package com.google.android.libraries.navigation.internal.geometry3;

/**
 * Basic rectangle value class with float precision.
 */
public abstract class FloatRect {

  public abstract float getLeft();

  public abstract float getTop();

  public abstract float getRight();

  public abstract float getBottom();

  public static FloatRect of(float left, float top, float right, float bottom) {
    return new ImmutableFloatRect(left, top, right, bottom);
  }

  /**
   * Turns width and height into far edges: ofSize(10, 20, 5, 8) gives right 15 and bottom 28.
   */
  public static FloatRect ofSize(float left, float top, float width, float height) {
    return of(left, top, left + width, top + height);
  }
}
