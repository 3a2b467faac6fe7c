/*
 * Holds either a route with status OKAY, or a status other than OKAY with no route.
 */
package com.google.android.libraries.navigation.internal.routeresult;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;

/** A RouteResult which may also reflect failure. */
public final class RouteResult implements SubclassMarker {
  public final RouteRequest.ResultInfo.ResultCode status;
  private final RouteLeg route;

  public RouteResult(RouteLeg route) {
    this.route = route;
    this.status = RouteRequest.ResultInfo.ResultCode.OKAY;
  }

  public RouteResult(RouteRequest.ResultInfo.ResultCode status) {
    // OKAY is refused here, so that status stays reserved for results built with a route.
    Checks.checkArgument(status != RouteRequest.ResultInfo.ResultCode.OKAY);
    this.route = null;
    this.status = status;
  }

  public final RouteLeg getRoute() {
    // Fails through checkNotNull on a failure result, so check status before calling.
    return Checks.checkNotNull(route);
  }
}
