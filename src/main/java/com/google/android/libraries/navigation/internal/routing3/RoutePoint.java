package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.routing2.SearchRequest;

/**
 * A point along a route, with an index, a time, a position and the kind of imprecision around it.
 */
public abstract class RoutePoint {
  /** Creates a RoutePoint builder. */
  public static RoutePointBuilder builder() {
    // Time and index start at 0 and kind at null. Position has no default and must be set before
    // build().
    return new WaypointFeaturePositionBuilder()
        .setTime(0L)
        .setIndex(0)
        .setKind(null);
  }

  public abstract int getIndex();

  public abstract long getTime();

  public abstract com.google.android.libraries.geo.mapcore.api.model.GeoPoint getPosition();

  /**
   * The kind of imprecision around the RoutePoint, or null.
   */
  public abstract SearchRequest.ImprecisionType getKind();

}
