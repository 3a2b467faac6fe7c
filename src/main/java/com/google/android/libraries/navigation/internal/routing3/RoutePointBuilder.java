/*
 * Builder contract for RoutePoint: subclasses supply the four setters and autoBuild, and build
 * wraps autoBuild with a position check.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.routing2.SearchRequest;

/** Builder for {@link RoutePoint}. */
public abstract class RoutePointBuilder {

  public abstract RoutePointBuilder setIndex(int newIndex);

  public abstract RoutePointBuilder setTime(long newTime);

  public abstract RoutePointBuilder setPosition(com.google.android.libraries.geo.mapcore.api.model.GeoPoint newPosition);

  public abstract RoutePointBuilder setKind(SearchRequest.ImprecisionType newKind);

  public abstract RoutePoint autoBuild();

  public final RoutePoint build() {
    RoutePoint result = autoBuild();
    // RoutePoint.builder presets index, time and kind, so position is the only property without a
    // preset; after building, its value goes to az.a with the missing-position message.
    az.a(result.getPosition(), "Missing required position.");
    return result;
  }
}
