/*
 * Holds an immutable via point: a required position plus two int values, afterWaypoint and
 * distanceThreshold, with value-based equals, hashCode and toString.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;

import java.util.Objects;

final class AutoValue_Viapoint extends Viapoint {

  private final LatLng position;

  private final int afterWaypoint;

  private final int distanceThreshold;

  /**
   * Only position is checked for null. The two ints are stored without range checks, so zero or
   * negative values are kept as given.
   */
  public AutoValue_Viapoint(LatLng position, int afterWaypoint, int distanceThreshold) {
    Objects.requireNonNull(position, "Null position");
    this.position = position;
    this.afterWaypoint = afterWaypoint;
    this.distanceThreshold = distanceThreshold;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Viapoint through its getters and requires all three values to match.
    if (o instanceof Viapoint) {
      Viapoint that = (Viapoint) o;
      if (position.equals(that.getPosition())
          && afterWaypoint == that.getAfterWaypoint()
          && distanceThreshold == that.getDistanceThreshold()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes each field in order by XOR followed by multiplying by 1000003. The two ints enter the
    // hash directly, without their own hashing.
    return ((position.hashCode() ^ 0xf4243) * 1000003 ^ afterWaypoint) * 1000003
        ^ distanceThreshold;
  }

  @Override
  public final String toString() {
    String positionString = String.valueOf(position);
    int afterWaypoint = this.afterWaypoint;
    int distanceThreshold = this.distanceThreshold;
    return android.support.v4.media.b_2.b(
        new StringBuilder("Viapoint{position=")
            .append(positionString)
            .append(", afterWaypoint=")
            .append(afterWaypoint)
            .append(", distanceThreshold="),
        distanceThreshold,
        "}");
  }

  @Override
  public final int getAfterWaypoint() {
    return afterWaypoint;
  }

  @Override
  public final int getDistanceThreshold() {
    return distanceThreshold;
  }

  @Override
  public final LatLng getPosition() {
    return position;
  }
}
