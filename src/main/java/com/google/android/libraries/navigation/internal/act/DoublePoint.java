package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ack.ah_2;
import com.google.android.libraries.navigation.internal.ack.r_2;

import java.util.Arrays;

/** Simple point in 2D space that uses doubles (unlike android.graphics 's PointF and Point). */
public final class DoublePoint {

  public final double xCoord;
  public final double yCoord;

  static {
    new DoublePoint(0, 0);
  }

  /**
   * Creates a point from the given coordinates.
   *
   * <p>Neither coordinate may be NaN.
   */
  public DoublePoint(double x, double y) {
    // Rejecting NaN keeps equals meaningful, since NaN never compares equal to itself.
    r_2.a(
        !(Double.isNaN(x) || Double.isNaN(y)),
        "NaN is not a valid value: (%s,%s)",
        x,
        y);
    this.xCoord = x;
    this.yCoord = y;
  }


  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof DoublePoint)) {
      return false;
    }
    DoublePoint loc = (DoublePoint) obj;
    // The comparison is exact, with no tolerance.
    return xCoord == loc.xCoord && yCoord == loc.yCoord;
  }

  @Override
  public final int hashCode() {
    // Boxes both coordinates and hashes them with Double.hashCode.
    return Arrays.hashCode(new Object[] {xCoord, yCoord});
  }

  @Override
  public final String toString() {
    return ah_2.a(this).a("x", xCoord).a("y", yCoord).toString();
  }
}
