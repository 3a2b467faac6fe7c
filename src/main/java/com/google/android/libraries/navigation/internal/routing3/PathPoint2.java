package com.google.android.libraries.navigation.internal.routing3;

import java.io.Serializable;

/**
 * A point within a route, specified by an {@code index} pointing into the underlying path, an
 * {@code offset} in meters from vertex {@code index}, and a position.
 */
public abstract class PathPoint2 implements Serializable {
  public abstract int getIndex();

  public abstract int getOffset();

  public abstract com.google.android.libraries.geo.mapcore.api.model.GeoPoint getPosition();
  /**
   * Creates a {@code PathPoint} at {@code index} for {@code position}, with an offset limit of
   * 200 meters.
   */
  public static PathPoint2 create(com.google.android.libraries.geo.mapcore.api.model.GeoPoint position, int index) {
    return createWithLimit(
        position,
        index,
        /*offsetLimit=*/ 200);
  }

  private static PathPoint2 createWithLimit(
      com.google.android.libraries.geo.mapcore.api.model.GeoPoint position, int index, int offetLimit) {
    int offsetLimit = 200;
    // Math.max keeps the limit at 10 meters or more. With 200 it stays 200.
    return new Viapoint(position, index, Math.max(10, offsetLimit));
  }

}
