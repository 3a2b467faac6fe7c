/*
 * Immutable pair of a point position and a polyline position, either of which may be null,
 * returned through the LabelPosition getters. Equality accepts any LabelPosition and compares its
 * getters. Equality and hashing are both null-tolerant: two nulls match, and a null field adds 0
 * to the hash.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class AutoLabelPosition extends LabelPosition {

  private final com.google.android.libraries.navigation.internal.style2.PointPosition pointPosition;
  private final com.google.android.libraries.navigation.internal.common.PolylinePosition polylinePosition;

  public AutoLabelPosition(
      com.google.android.libraries.navigation.internal.style2.PointPosition pointPosition,
      com.google.android.libraries.navigation.internal.common.PolylinePosition polylinePosition) {
    this.pointPosition = pointPosition;
    this.polylinePosition = polylinePosition;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabelPosition) {
      LabelPosition that = (LabelPosition) o;
      // Each field is compared null-safely: a null field matches only a null getter result, and
      // otherwise the field's own equals decides.
      return ((this.pointPosition == null)
              ? (that.getPointPosition() == null)
              : this.pointPosition.equals(that.getPointPosition()))
          && ((this.polylinePosition == null)
              ? (that.getPolylinePosition() == null)
              : this.polylinePosition.equals(that.getPolylinePosition()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null position contributes 0 after the multiply, which keeps hashCode consistent with the
    // null-tolerant equals.
    h$ ^= (pointPosition == null) ? 0 : pointPosition.hashCode();
    h$ *= 1000003;
    h$ ^= (polylinePosition == null) ? 0 : polylinePosition.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LabelPosition{"
        + "pointPosition="
        + pointPosition
        + ", "
        + "polylinePosition="
        + polylinePosition
        + "}";
  }

  @Override
  public com.google.android.libraries.navigation.internal.common.PolylinePosition getPolylinePosition() {
    return polylinePosition;
  }

  @Override
  public com.google.android.libraries.navigation.internal.style2.PointPosition getPointPosition() {
    return pointPosition;
  }
}
