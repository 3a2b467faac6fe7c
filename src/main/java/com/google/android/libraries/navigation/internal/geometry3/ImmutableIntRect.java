/*
 * Value implementation of IntRect2 with four final edges; equals accepts any IntRect2 with the
 * same edges, and hashCode mixes the edges in left, top, right, bottom order.
 */
package com.google.android.libraries.navigation.internal.geometry3;

/** Immutable implementation of {@link IntRect2}. */
final class ImmutableIntRect extends IntRect2 {

  private final int left;
  private final int top;
  private final int right;
  private final int bottom;

  public ImmutableIntRect(int left, int top, int right, int bottom) {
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
    if (o instanceof IntRect2) {
      IntRect2 that = (IntRect2) o;
      // Reads the other rectangle through its getters, so another IntRect2 implementation with
      // equal edges also counts as equal.
      return this.left == that.getLeft()
          && this.top == that.getTop()
          && this.right == that.getRight()
          && this.bottom == that.getBottom();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs one edge; int overflow wraps, which Java defines.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= left;
    h$ *= 1000003;
    h$ ^= top;
    h$ *= 1000003;
    h$ ^= right;
    h$ *= 1000003;
    h$ ^= bottom;
    return h$;
  }

  @Override
  public final String toString() {
    // Output looks like ImmutableRect{left=0, top=0, right=4, bottom=3}.
    return new StringBuilder("ImmutableRect{")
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

  @Override
  public final int getBottom() {
    return bottom;
  }

  @Override
  public final int getLeft() {
    return left;
  }

  @Override
  public final int getRight() {
    return right;
  }

  @Override
  public final int getTop() {
    return top;
  }
}
