/*
 * Holds the four edges of a FloatRect in final fields and gives it value semantics: equals
 * compares the edges bit for bit with any FloatRect, and hashCode mixes the same bits.
 */
package com.google.android.libraries.navigation.internal.geometry3;

/** Implementation of {@link FloatRect}. */
final class ImmutableFloatRect extends FloatRect {

  private final float left;
  private final float top;
  private final float right;
  private final float bottom;

  public ImmutableFloatRect(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FloatRect) {
      FloatRect that = (FloatRect) o;
      // Using floatToIntBits rather than == makes NaN equal NaN and keeps 0.0f apart from -0.0f,
      // which keeps equals consistent with hashCode.
      return Float.floatToIntBits(this.left) == Float.floatToIntBits(that.getLeft())
          && Float.floatToIntBits(this.top) == Float.floatToIntBits(that.getTop())
          && Float.floatToIntBits(this.right) == Float.floatToIntBits(that.getRight())
          && Float.floatToIntBits(this.bottom) == Float.floatToIntBits(that.getBottom());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003, then XORs in each edge's bits in a fixed order, so the same edges in
    // a different order usually hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(left);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(top);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(right);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(bottom);
    return h$;
  }

  @Override
  public final float getBottom() {
    return bottom;
  }

  @Override
  public final float getLeft() {
    return left;
  }

  @Override
  public final float getRight() {
    return right;
  }

  @Override
  public final float getTop() {
    return top;
  }

  @Override
  public final String toString() {
    // Edges print in left, top, right, bottom order, for example ImmutableRectF{left=1.0, top=2.0,
    // right=3.0, bottom=4.0}.
    return new StringBuilder("ImmutableRectF{")
        .append("left=")
        .append(left)
        .append(", ")
        .append("top=")
        .append(top)
        .append(", ")
        .append("right=")
        .append(right)
        .append(", ")
        .append("bottom=")
        .append(bottom)
        .append("}")
        .toString();
  }
}
