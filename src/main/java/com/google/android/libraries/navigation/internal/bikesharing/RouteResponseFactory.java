/*
 * Turns a route response into a DocklessBikesharingResult. build turns the response's stroke style
 * into an origin that every vehicle shares. From the response's main update it builds one vehicle,
 * and it builds one more for each route that passes hasStationFlags. It then copies the plain
 * fields and, gated by presence bits, the optional ones.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.directions.RouteOptions;
import com.google.android.libraries.navigation.internal.routing2.NavigationUpdate;
import com.google.android.libraries.navigation.internal.routing2.RouteResponse;
import com.google.android.libraries.navigation.internal.routing2.StrokeStyle;
import com.google.android.libraries.navigation.internal.routing3.BikeshareClassifier;
import com.google.android.libraries.navigation.internal.routing3.StrokeStyle2;

import java.util.List;

public final class RouteResponseFactory {
  private final RouteFactory routeFactory;

  public RouteResponseFactory(RouteFactory routeFactory) {
    this.routeFactory = routeFactory;
  }

  public final DocklessBikesharingResult build(
      RouteResponse response, String tag, WalkMode walk) {
    // Precondition: the response must pass isDocklessBikeshareSettings; the check result is passed
    // to az.a before any field is read.
    az.a(
        BikeshareClassifier.isDocklessBikeshareSettings(response));

    StrokeStyle style = response.style;
    // A missing style falls back to the default instance, so the same non-null origin reaches the
    // main vehicle and each route vehicle.
    StrokeStyle2 origin = StrokeStyle2.of(style == null ? StrokeStyle.DEFAULT_INSTANCE : style);

    NavigationUpdate update = response.update;
    RouteOptions options = response.options;
    RouteResponseBuilder builder =
        DocklessBikesharingResult.builder()
            .setOrigin(origin)
            .setOptions(
                RouteFactory.create(
                    origin, update == null ? NavigationUpdate.DEFAULT_INSTANCE : update))
            .setRoutes(buildRoutes(origin, response.routes))
            .setRouteOptions(options == null ? RouteOptions.DEFAULT_INSTANCE : options)
            .setId(response.id)
            .setMode(walk)
            .setTag(tag)
            .setLabel(response.label);

    // Optional fields are set only when their presence bit is on: 0x20 for the enabled flag, 4 for
    // the name and 0x80 for the description; otherwise the setter is never called.
    if ((response.bitField0_ & 0x20) != 0) builder.setEnabled(response.vehicle);
    if ((response.bitField0_ & 4) != 0) builder.setName(response.name);

    if ((response.bitField0_ & 0x80) != 0) {
      builder.setDescription(response.description);
    }

    return builder.build();
  }

  private final dq<BikesharingVehicle> buildRoutes(
      StrokeStyle2 origin, List<NavigationUpdate> routes) {
    dq.b_2 routeBuilder = dq.a(routes.size());

    for (NavigationUpdate route : routes) {
      // Routes that fail hasStationFlags are skipped, which keeps RouteFactory.create's
      // precondition; for example, of three routes with two qualifying, two vehicles are added,
      // and an empty list gives an empty result.
      if (BikeshareClassifier.hasStationFlags(route)) {
        routeBuilder.a(RouteFactory.create(origin, route));
      }
    }

    return (dq) routeBuilder.a();
  }
}
