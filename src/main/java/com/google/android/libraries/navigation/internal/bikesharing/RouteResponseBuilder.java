/*
 * Declares a chaining builder for DocklessBikesharingResult, where each setter returns the builder
 * and build produces the result. RouteResponseFactory.build gets an instance from
 * DocklessBikesharingResult.builder and always sets origin, options, routes, route options, id,
 * mode, tag and label. It calls setEnabled, setName and setDescription only when the response's
 * presence bits mark those fields as set.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.directions.RouteOptions;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

/** Builder for {@link DocklessBikesharingResult}. */
public abstract class RouteResponseBuilder {
  public abstract RouteResponseBuilder setEnabled(boolean message);

  public abstract RouteResponseBuilder setOrigin(StrokeStyle2 style);

  public abstract RouteResponseBuilder setId(String id);

  public abstract RouteResponseBuilder setMode(WalkMode walk);

  public abstract RouteResponseBuilder setOptions(BikesharingVehicle vehicle);

  public abstract RouteResponseBuilder setRouteOptions(RouteOptions vehicle);

  public abstract RouteResponseBuilder setRoutes(
      dq<BikesharingVehicle> routes);

  public abstract RouteResponseBuilder setName(String name);

  public abstract RouteResponseBuilder setDescription(String description);

  public abstract RouteResponseBuilder setTag(String tag);

  public abstract RouteResponseBuilder setLabel(String label);

  public abstract DocklessBikesharingResult build();
}
